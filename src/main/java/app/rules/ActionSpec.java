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

    /**
     * name is required, since getString throws JSONException when it is missing. value defaults to
     * an empty string and path_type to absolute. path is optional; each entry must be a JSON
     * object and becomes a NodeInfo in array order.
     */
    public ActionSpec(JSONObject jsonObject) throws JSONException {
        String name = jsonObject.getString("name");
        this.name = name;
        String value = jsonObject.optString("value");
        this.value = value;
        String pathType = jsonObject.optString("path_type", "absolute");
        this.pathType = pathType;
        JSONArray pathA = jsonObject.optJSONArray("path");
        if (pathA != null) {
            int length = pathA.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject2 = (JSONObject) Objects.requireNonNull(pathA.getJSONObject(i));
                ArrayList list = this.path;
                NodeInfo nodeInfo2 = new NodeInfo(jsonObject2);
                list.add(nodeInfo2);
            }
        }
    }
}
