package se;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for an SDK's main-thread executor (renamed class in se): its thread and handler. */
public final class MainExecutor {
    public final Thread thread;
    public final Handler handler;

    public MainExecutor(Looper looper) {
        this.thread = looper.getThread();
        this.handler = new Handler(looper);
    }
}
