package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stand-in for the Remote Config fetch step: it records the fetch time and completes with the
 * fetched value set unchanged, since no server answers here.
 */
public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    public final FetchHandler fetcher;
    public final long minimumFetchIntervalInSeconds;
    public final Map<String, String> headers;

    public FetchContinuation(FetchHandler fetcher, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    /**
     * Interval and headers go unused; Remote Config's fetch uses them for its server call.
     */
    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) {
        fetcher.metadata.prefs.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).apply();
        return Tasks.forResult(cached.getResult());
    }
}
