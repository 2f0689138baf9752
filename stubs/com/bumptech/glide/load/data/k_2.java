package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/** Stand-in for Glide's asset fetcher under the name R8 gave it: streams one asset file. */
public class k_2 extends StreamAssetPathFetcher {
    public final int kind;

    public k_2(AssetManager manager, String path, int kind) {
        super(manager, path);
        this.kind = kind;
    }
}
