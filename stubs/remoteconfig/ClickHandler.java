package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Stand-in for the Remote Config step that activates the fetched values after a fetch. */
public final class ClickHandler implements SuccessContinuation<Object, Boolean> {
    public final RemoteConfig remoteConfig;

    public ClickHandler(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        return remoteConfig.activate();
    }
}
