package loader;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Glide's registry of model loaders, by model and data class. */
public class LoaderRegistry {
    private final Map<String, Loader> loaders = new HashMap<>();

    public void register(Class<?> model, Class<?> data, Loader loader) {
        loaders.put(model.getName() + "->" + data.getName(), loader);
    }

    public Loader build(Class<?> model, Class<?> data) {
        // An unregistered pair gives null here, whereas Glide throws.
        return loaders.get(model.getName() + "->" + data.getName());
    }
}
