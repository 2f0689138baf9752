package reports;

import com.facebook.GraphRequest;
import com.facebook.internal.instrument.InstrumentUtility;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

/** Stand-in for the Facebook SDK's report-file helpers under an R8 name: hands on to its public ones. */
public final class ReportFiles {
    private ReportFiles() {
    }

    public static File getReportDir() {
        return InstrumentUtility.getInstrumentReportDir();
    }

    public static JSONObject readReport(String fileName) {
        return InstrumentUtility.readFile(fileName, true);
    }

    public static void upload(String key, JSONArray reports, GraphRequest.Callback callback) {
        InstrumentUtility.sendReports(key, reports, callback);
    }
}
