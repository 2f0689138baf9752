/*
 * Holds an error message with a timestamp in seconds and a file name derived from it, and renders
 * both as a JSON object string.
 */
package app.log;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorLog {
    public String fileName;
    public Long timestamp;
    public String message;

    public ErrorLog(String message) {
        // Milliseconds divided by 1000 give whole seconds. The same value names the file, as
        // error_log_<seconds>.json.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.message = message;
        this.fileName = "error_log_" + this.timestamp + ".json";
    }

    @Override
    public final String toString() {
        JSONObject json;
        try {
            json = new JSONObject();
            Long time = this.timestamp;
            // The timestamp stays null after the no-argument constructor, so it is then left out
            // of the JSON.
            if (time != null) {
                json.put("timestamp", time);
            }
            json.put("error_message", this.message);
        } catch (JSONException e) {
            json = null;
        }
        // If building the JSON throws, the text falls back to Object's default toString.
        if (json == null) {
            return super.toString();
        }
        return json.toString();
    }

    public ErrorLog() {
    }
}
