package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

/** Stand-in for Glide's factory of content-URI fetchers. */
public interface UriFetcherFactory {
    e_2<?> buildUriFetcher(Uri uri);
}
