package com.garreza.cute.cam.activity;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * Reads the frame catalogue that ships with the app (assets/frames.json): one entry per category,
 * each with its type and its frame.
 */
public final class JSONDecoder {
    public static final class Catalog {
        public ArrayList<Category> data = new ArrayList<>();
    }

    public static final class Category {
        public String type;
        public Img img;
        public int isSelect;
    }

    private JSONDecoder() {
    }

    public static Catalog getData(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("frames.json"), "UTF-8")) {
            return new Gson().fromJson(reader, Catalog.class);
        } catch (IOException e) {
            throw new IllegalStateException("frames.json could not be read", e);
        }
    }
}
