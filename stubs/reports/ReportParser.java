package reports;

import com.facebook.internal.instrument.InstrumentData;

import java.io.File;

import shieldreport.ShieldReport;

/** Stand-in for the Facebook SDK's report loader: reads one stored report file. */
public final class ReportParser {
    private ReportParser() {
    }

    public static ShieldReport parse(File file) {
        return new ShieldReport(InstrumentData.Builder.load(file));
    }
}
