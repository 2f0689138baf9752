package com.ralnevan.insight.entity;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the crash SDK's report header: device, app and SDK facts as JSON. */
public final class Header {
    public final JSONObject json = new JSONObject();
    private final Context context;

    private Header(Context context) {
        this.context = context;
    }

    public static Header create(Context context) {
        return new Header(context);
    }

    public static void addCommonParams(Header header) {
        header.put("timestamp", System.currentTimeMillis());
    }

    public static void addExtraParams(Header header) {
        header.put("process_id", android.os.Process.myPid());
    }

    public void addDeviceInfo() {
        put("device_model", Build.MODEL);
        put("os_api", Build.VERSION.SDK_INT);
    }

    public void addAppInfo() {
        put("package", context.getPackageName());
    }

    public void addSdkInfo() {
        put("sdk", "insight");
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // only thrown for a null key
        }
    }
}
