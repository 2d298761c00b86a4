package com.sdk.util;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps, for this process, the ids of the ads whose app the server has counted as installed.
 */
public class AdTracker {
	private static AdTracker instance;
	private final Set<String> installed = new HashSet<String>();

	public static synchronized AdTracker getInstance() {
		if (instance == null) {
			instance = new AdTracker();
		}
		return instance;
	}

	public synchronized void markInstalled(String adId) {
		installed.add(adId);
		DebugLog.print("AdTracker", "installed: " + adId);
	}
}
