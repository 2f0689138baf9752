package loader;

/** Stand-in for Glide's model-loader factory. */
public interface LoaderFactory {
    Loader buildLoader(LoaderRegistry registry);
}
