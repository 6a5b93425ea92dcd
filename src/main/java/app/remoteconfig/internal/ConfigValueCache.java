/*
 * Pairs an analytics connector provider with a shared string-to-string value cache.
 */
package app.remoteconfig.internal;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConfigValueCache {

	public final Provider<AnalyticsConnector> analyticsProvider;
	public final Map<String, String> valueCache;

	public ConfigValueCache(Provider<AnalyticsConnector> analyticsProvider) {
		// synchronizedMap serializes single get and put calls across threads, but iterating the
		// map still requires holding its lock.
		this.valueCache = Collections.synchronizedMap(new HashMap<String, String>());
		this.analyticsProvider = analyticsProvider;
	}
}
