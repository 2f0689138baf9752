package h5;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/** Stand-in for Glide's UriLoader.LocalUriFetcherFactory (R8 name h5.d0_2): builds the fetcher of a uri. */
public interface d0_2 {
    DataFetcher<?> build(Uri uri);
}
