/*
 * Narrows the frame catalogue to one category type by loading the full catalogue through
 * JSONDecoder and deleting, in place, every category whose type differs from the one asked for.
 */
package com.garreza.cute.cam.activity;

import android.content.Context;

import com.garreza.cute.cam.activity.JSONDecoder;

import java.util.Iterator;

/**
 * The frame catalogue narrowed to the categories of one type.
 */
public final class ProJsonDecoder {
    private ProJsonDecoder() {
    }

    public static JSONDecoder.Catalog getData(Context context, String type) {
        JSONDecoder.Catalog catalog = JSONDecoder.getData(context);
        for (Iterator<JSONDecoder.Category> it = catalog.data.iterator(); it.hasNext(); ) {
            // Removing through the iterator keeps the loop valid while the list shrinks. A null
            // type argument equals no category, so the catalogue then comes back with no
            // categories.
            if (!it.next().type.equals(type)) {
                it.remove();
            }
        }
        return catalog;
    }
}
