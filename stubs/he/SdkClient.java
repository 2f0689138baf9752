package he;

import se.MainExecutor;

/** Stand-in for an SDK client (renamed class in he): the main-thread executor it posts to. */
public class SdkClient {
    public final MainExecutor mainExecutor;

    public SdkClient(MainExecutor mainExecutor) {
        this.mainExecutor = mainExecutor;
    }
}
