package app.remoteconfig.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConfigValueCache {

	public final b.d.b.r.b_2<b.d.b.k.a.a> analyticsProvider;
	public final Map<String, String> valueCache;

	public ConfigValueCache(b.d.b.r.b_2<b.d.b.k.a.a> analyticsProvider) {
		// Each single get or put is synchronized. Iterating the map still requires holding the
		// map's own lock.
		this.valueCache = Collections.synchronizedMap(new HashMap<String, String>());
		this.analyticsProvider = analyticsProvider;
	}
}
