/*
 * Parses one action entry from a JSON object. It reads a required name, an optional value and path
 * type, and an optional array of nodes, each parsed into a NodeInfo in array order.
 */
package app.rules;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionSpec {
    public final String name;
    public final String value;
    public final String pathType;
    public final ArrayList path = new ArrayList();

    public ActionSpec(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when name is missing. optString yields an empty string
        // for an absent value, and path_type falls back to absolute.
        this.name = jsonObject.getString("name");
        this.value = jsonObject.optString("value");
        this.pathType = jsonObject.optString("path_type", "absolute");
        JSONArray pathA = jsonObject.optJSONArray("path");
        // Without a path array the list stays empty. A non-object element makes getJSONObject
        // throw, which aborts the whole parse.
        if (pathA != null) {
            int length = pathA.length();
            for (int i = 0; i < length; i++) {
                JSONObject pathItem = Objects.requireNonNull(pathA.getJSONObject(i));
                this.path.add(new NodeInfo(pathItem));
            }
        }
    }
}
