package errorreport;

/** Stand-in for one stored Facebook SDK error report: its file, time and message. */
public final class ErrorReportData {
    public String fileName;
    public Long timestamp;
    public String message;

    @Override
    public String toString() {
        return "{\"timestamp\":" + timestamp + ",\"error_message\":" + org.json.JSONObject.quote(message) + "}";
    }
}
