package watchdog;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the Facebook SDK's not-responding handler: started once, and its old reports. */
public final class WatchdogStarter {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private WatchdogStarter() {
    }

    /** Nothing is uploaded here: stored reports that are no longer valid are dropped. */
    public static void reportPending() {
        for (File file : InstrumentUtility.listAnrReportFiles()) {
            InstrumentData report = InstrumentData.Builder.load(file);
            if (!report.isValid()) {
                report.clear();
            }
        }
    }
}
