package com.midatia;

/**
 * The SDK's server, a plain host under .example (the backend stand-in answers it):
 * sync takes the config cookie, apps lists the apps
 * (a keyword filters them), stat takes download reports.
 */
class ServerUrls {
  static final String syncUrl = "http://sdk.midatia.example/sync";
  static final String appsUrl = "http://sdk.midatia.example/apps";
  static final String statUrl = "http://sdk.midatia.example/stat";
}
