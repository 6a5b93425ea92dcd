/*
 * Wraps a SharedPreferences instance and defines Date(-1) as the marker for a server fetch time or
 * a failed fetch attempt time that has not been set.
 */
package app.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public class ConfigPreferences {

	private static final Date UNDEFINED_SERVER_FETCH_TIME = new Date(-1L);

	private static final Date UNDEFINED_LAST_FAILED_FETCH_ATTEMPT_TIME = new Date(-1L);

	public final SharedPreferences preferences;

	public ConfigPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}
}
