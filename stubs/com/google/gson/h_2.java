package com.google.gson;

/** Stand-in for a Gson error under the name R8 gave it. */
public class h_2 extends JsonParseException {
    public h_2(String message) {
        super(message);
    }
}
