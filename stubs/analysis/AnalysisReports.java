package analysis;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;

/**
 * Stand-in for the Facebook SDK's crash-report sender: it drops the stored crash reports that
 * are no longer valid. Nothing is uploaded here.
 */
public final class AnalysisReports {
    private AnalysisReports() {
    }

    public static void sendPending() {
        File[] files = InstrumentUtility.listExceptionReportFiles();
        for (File file : files) {
            InstrumentData report = InstrumentData.Builder.load(file);
            if (!report.isValid()) {
                report.clear();
            }
        }
    }
}
