package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

/** Stand-in for Glide's factory of asset fetchers. */
public interface AssetFetcherFactory {
    e_2<?> createAssetFetcher(AssetManager manager, String path);
}
