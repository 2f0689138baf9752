package com.ralnevan.insight.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the crash SDK's report: JSON fields and a header. */
public final class ReportEntity {
    private final JSONObject json = new JSONObject();

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // only thrown for a null key
        }
    }

    public void setHeader(Header header) {
        put("header", header.json);
    }

    public JSONObject toJson() {
        return json;
    }
}
