package com.ixletia.app;

/**
 * State LoadApp hands to glApplication.appState; no member of it is used.
 */
public class AppState {
}
