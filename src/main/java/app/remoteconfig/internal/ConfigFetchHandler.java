/*
 * Holds the collaborators for fetching remote configs: an installations API, an analytics
 * connector provider and a map of custom headers. Each is kept in a final field set once in the
 * constructor. The file also defines a default aggregation period and a nested FetchResponse type
 * whose constructor takes a fetch time, a status code, the fetched configs and an ETag.
 */
package app.remoteconfig.internal;

import com.google.android.gms.common.util.Clock;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

import com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient;

import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ConfigFetchHandler {

	private static final TimeUnit DEFAULT_AGGREGATION_TIME_UNIT = TimeUnit.HOURS;
	private static final long DEFAULT_AGGREGATION_TIME = 12L;
	/**
	 * TimeUnit.HOURS.toSeconds(12) gives 43,200 seconds; changing either the unit or the count
	 * above changes this derived value with it.
	 */
	private static final long DEFAULT_AGGREGATION_TIME_IN_SECONDS =
			DEFAULT_AGGREGATION_TIME_UNIT.toSeconds(DEFAULT_AGGREGATION_TIME);

	public final FirebaseInstallationsApi installations;
	public final Provider<AnalyticsConnector> analyticsProvider;
	public final Map<String, String> customHeaders;

	public ConfigFetchHandler(
			FirebaseInstallationsApi installations,
			Provider<AnalyticsConnector> analyticsProvider,
			Executor executor,
			Clock clock,
			Random random,
			CachedConfigFetcher configFetcher,
			ConfigFetchHttpClient frcBackendApiClient,
			ConfigPreferences frcMetadata,
			Map<String, String> customHeaders) {
		this.installations = installations;
		this.analyticsProvider = analyticsProvider;
		this.customHeaders = customHeaders;
	}

	public static class FetchResponse {

		public FetchResponse(
				Date fetchTime,
				int status,
				ConfigContainer fetchedConfigs,
				String fetchedETag) {

		}
	}
}
