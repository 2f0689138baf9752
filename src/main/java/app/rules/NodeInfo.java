/*
 * Holds one node description read from a JSON object. Only class_name is required, and getString
 * throws JSONException when it is missing.
 */
package app.rules;

import org.json.JSONException;
import org.json.JSONObject;

public final class NodeInfo {
    public final String className;
    public final int index;
    public final int id;
    public final String text;
    public final String tag;
    public final String description;
    public final String hint;
    public final int matchBitmask;

    public NodeInfo(JSONObject api) throws JSONException {
        this.className = api.getString("class_name");
        // index defaults to -1 when absent. id and match_bitmask default to 0, and the text fields
        // default to empty strings.
        this.index = api.optInt("index", -1);
        this.id = api.optInt("id");
        this.text = api.optString("text");
        this.tag = api.optString("tag");
        this.description = api.optString("description");
        this.hint = api.optString("hint");
        this.matchBitmask = api.optInt("match_bitmask");
    }
}
