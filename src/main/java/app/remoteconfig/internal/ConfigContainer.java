package app.remoteconfig.internal;

import org.json.JSONObject;

/**
 * The configs of one namespace as stored in its JSON file.
 */
public class ConfigContainer {

	public final JSONObject containerJson;

	private ConfigContainer(JSONObject containerJson) {
		this.containerJson = containerJson;
	}

	public static ConfigContainer fromJson(JSONObject containerJson) {
		return new ConfigContainer(containerJson);
	}
}
