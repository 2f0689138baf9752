package app.image;

import engine.DataResource;

import load.LoadOptions;

/**
 * Maps a resource to another resource under the given load options. The result may be the input
 * itself.
 */
public interface Transformer {
    DataResource transform(DataResource resource, LoadOptions options);
}
