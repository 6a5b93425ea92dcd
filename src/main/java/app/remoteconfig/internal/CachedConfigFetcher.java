package app.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class CachedConfigFetcher {

	public static final Map<String, CachedConfigFetcher> instances = new HashMap<>();

	public final ExecutorService executor;
	public final ConfigStore configStore;

	public Task<ConfigContainer> fetchTask;

	public CachedConfigFetcher(ExecutorService executor, ConfigStore configStore) {
		this.executor = executor;
		this.configStore = configStore;
		this.fetchTask = null;
	}

	/**
	 * Synchronized so concurrent callers share one load task. A new file read starts only when
	 * there is no task yet or the current one finished without success.
	 */
	public synchronized Task<ConfigContainer> fetchConfig() {
		if (fetchTask == null ||
				(fetchTask.isComplete() && !fetchTask.isSuccessful())) {
			fetchTask = Tasks.call(executor, new ConfigFileLoader(configStore));
		}
		return fetchTask;
	}
}
