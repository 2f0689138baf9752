package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/** Stand-in for Glide's factory of content-URI fetchers. */
public interface UriFetcherFactory {
    DataFetcher<?> buildUriFetcher(Uri uri);
}
