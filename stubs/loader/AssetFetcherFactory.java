package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

/** Stand-in for Glide's factory of asset fetchers. */
public interface AssetFetcherFactory {
    DataFetcher<?> createAssetFetcher(AssetManager manager, String path);
}
