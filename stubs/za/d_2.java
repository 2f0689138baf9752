package za;

import java.util.concurrent.ExecutorService;

/** Stand-in for Crashlytics' background worker holder (R8 name za.d_2): its worker's executor runs the settings fetch. */
public final class d_2 {
    /** The worker and its executor. */
    public static final class Worker {
        public final ExecutorService executor;

        public Worker(ExecutorService executor) {
            this.executor = executor;
        }
    }

    public final Worker worker;

    public d_2(ExecutorService executor) {
        this.worker = new Worker(executor);
    }
}
