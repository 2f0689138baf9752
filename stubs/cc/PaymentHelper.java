package cc;

import com.google.android.gms.common.util.Clock;

import java.util.Date;
import java.util.concurrent.Executor;

/**
 * Stand-in for a library's fetch helper (renamed class in cc): one caller at a time may claim a
 * run; a back-off date keeps it from asking its backend too often.
 */
public class PaymentHelper {
    /** Keeps the back-off of the helper. */
    public static final class MetadataStore {
        private PaymentInfo backoff = new PaymentInfo(new Date(0L));

        public synchronized PaymentInfo getBackoff() {
            return backoff;
        }

        public synchronized void setBackoff(PaymentInfo info) {
            backoff = info;
        }
    }

    public final MetadataStore metadataStore = new MetadataStore();
    public final Clock clock;
    public final Object billing;
    public final Executor executor;
    public boolean running;
    public boolean fallbackShown;

    public PaymentHelper(Clock clock, Object billing, Executor executor) {
        this.clock = clock;
        this.billing = billing;
        this.executor = executor;
    }

    /** True when no run is going on. */
    public synchronized boolean tryClaim() {
        return !running;
    }

    public void showFallback() {
        fallbackShown = true;
        running = false;
    }
}
