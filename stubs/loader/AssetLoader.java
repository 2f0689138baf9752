/*
 * Stores each constructor's arguments as source and delegate, ignoring kind.
 */
package loader;

import android.content.res.AssetManager;
import android.content.res.Resources;

/** Stand-in for Glide's asset loader and its resource-id variant. */
public class AssetLoader implements Loader {
    public final Object source;
    public final Object delegate;

    public AssetLoader(int kind, AssetManager manager, AssetFetcherFactory factory) {
        this.source = manager;
        this.delegate = factory;
    }

    public AssetLoader(Resources resources, Loader uriLoader) {
        this.source = resources;
        this.delegate = uriLoader;
    }
}
