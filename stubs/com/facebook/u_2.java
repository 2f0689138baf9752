package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;

/** Stand-in for the Facebook SDK's entry class (R8 name): hands on to FacebookSdk. */
public final class u_2 {
    private u_2() {
    }

    public static Context a() {
        return FacebookSdk.getApplicationContext();
    }

    public static String b() {
        return FacebookSdk.getApplicationId();
    }

    public static Executor c() {
        return FacebookSdk.getExecutor();
    }

    public static String d() {
        return FacebookSdk.getGraphApiVersion();
    }
}
