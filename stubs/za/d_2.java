package za;

import java.util.concurrent.ExecutorService;

/** Stand-in for Crashlytics' background worker holder (R8 name za.d_2): c.a runs the settings fetch. */
public final class d_2 {
    /** The worker: a is its executor. */
    public static final class Worker {
        public final ExecutorService a;

        public Worker(ExecutorService executor) {
            this.a = executor;
        }
    }

    public final Worker c;

    public d_2(ExecutorService executor) {
        this.c = new Worker(executor);
    }
}
