// Stand-in for Firebase Remote Config's HTTP client, which no registry serves. The app only names
// the type in ConfigFetchHandler's constructor and never calls it.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHttpClient {
}
