package app.remoteconfig.internal;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFileLoader implements Callable<ConfigContainer> {

	public final ConfigStore configStore;

	public ConfigFileLoader(ConfigStore configStore) {
		this.configStore = configStore;
	}

	/**
	 * Reads the stored configs from the store's file; returns null when the file is missing
	 * or does not hold valid JSON.
	 */
	@Override
	public ConfigContainer call() throws IOException {
		// Locks the store object, so this read never overlaps other code that synchronizes on the
		// same store.
		synchronized (configStore) {
			FileInputStream stream = null;
			try {
				stream = configStore.context.openFileInput(configStore.namespace);
				int available = stream.available();
				// The buffer is sized from available(). An empty file gives an empty string, which
				// JSONObject rejects, so the call returns null.
				byte[] bytes = new byte[available];
				stream.read(bytes, 0, available);
				String json = new String(bytes, "UTF-8");
				return ConfigContainer.fromJson(new JSONObject(json));
			} catch (JSONException | FileNotFoundException e) {
				// A missing file or malformed JSON yields null. Other IOExceptions propagate to
				// the caller.
				return null;
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
		}
	}
}
