/*
 * Parses the bundled frame catalogue with Gson into a Catalog of Category entries, and
 * CategoryAdapter draws those categories by type and isSelect. Each call to getData opens and
 * parses the whole asset again.
 */
package com.garreza.cute.cam.activity;

import android.content.Context;

import com.garreza.cute.cam.model.apimodel.Frame;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * Reads the frame catalogue that ships with the app (assets/frames.json): one entry per category,
 * each with its type, the frame that the catalogue shows for it, and all its frames as the
 * photo-frame screen lists them (image, premium flag, thumbnail).
 */
public final class JSONDecoder {
    public static final class Catalog {
        /**
         * Gson builds these classes through their implicit no-arg constructors, so a key missing
         * from the JSON keeps this empty list.
         */
        public ArrayList<Category> data = new ArrayList<>();
    }

    public static final class Category {
        public String type;
        public Img img;
        /**
         * The value stays 0 when the key is absent, and CategoryAdapter highlights a category only
         * when it is 1.
         */
        public int isSelect;
        public ArrayList<Frame> frame = new ArrayList<>();
    }

    private JSONDecoder() {
    }

    public static Catalog getData(Context context) {
        // try-with-resources closes the reader and the asset stream even when parsing throws. The
        // text is decoded as UTF-8 rather than the platform default.
        try (Reader reader = new InputStreamReader(context.getAssets().open("frames.json"), "UTF-8")) {
            // Gson returns null when the reader is already at the end of input.
            return new Gson().fromJson(reader, Catalog.class);
        } catch (IOException e) {
            // A read failure becomes an unchecked exception, so callers need no try. Malformed
            // JSON throws Gson's JsonSyntaxException, which is not an IOException and passes
            // through unchanged.
            throw new IllegalStateException("frames.json could not be read", e);
        }
    }
}
