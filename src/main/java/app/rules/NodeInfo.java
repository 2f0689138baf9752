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

    /**
     * Only class_name is required. A missing index becomes -1, a missing id or match_bitmask
     * becomes 0, and missing strings become empty.
     */
    public NodeInfo(JSONObject api) throws JSONException {
        String className2 = api.getString("class_name");
        this.className = className2;
        this.index = api.optInt("index", -1);
        this.id = api.optInt("id");
        String text2 = api.optString("text");
        this.text = text2;
        String tag2 = api.optString("tag");
        this.tag = tag2;
        String description2 = api.optString("description");
        this.description = description2;
        String hint2 = api.optString("hint");
        this.hint = hint2;
        this.matchBitmask = api.optInt("match_bitmask");
    }
}
