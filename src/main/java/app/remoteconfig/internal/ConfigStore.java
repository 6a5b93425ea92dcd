package app.remoteconfig.internal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Points to the local file, opened through the context, that holds the cached configs.
 */
public class ConfigStore {

	/**
	 * Keyed by string. A plain HashMap, so concurrent access needs outside locking.
	 */
	public static final Map<String, ConfigStore> instances = new HashMap<>();

	public final Context context;
	/**
	 * Also passed to openFileInput as the file name, so it must not contain a path separator.
	 */
	public final String namespace;

	public ConfigStore(
			Context context,
			String namespace) {
		this.context = context;
		this.namespace = namespace;
	}
}
