package app.remoteconfig.internal;

import b.d.a.b.j.i;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class CachedConfigFetcher {

	public static final Map<String, CachedConfigFetcher> instances = new HashMap<>();

	public final ExecutorService executor;
	public final ConfigStore configStore;

	public i<ConfigContainer> fetchTask;

	public CachedConfigFetcher(ExecutorService executor, ConfigStore configStore) {
		this.executor = executor;
		this.configStore = configStore;
		this.fetchTask = null;
	}

	/**
	 * Synchronized so concurrent callers share one load task. A new file read starts only when
	 * there is no task yet or the current one fails the j()/k() check.
	 */
	public synchronized i<ConfigContainer> fetchConfig() {
		if (fetchTask == null ||
				(fetchTask.j() && !fetchTask.k())) {
			fetchTask = b.d.a.b.c.o.d_2.b(executor, new ConfigFileLoader(configStore));
		}
		return fetchTask;
	}
}
