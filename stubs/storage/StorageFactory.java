package storage;

import inject.Provider;
import module.ModuleHolder;

/** Stand-in for DataTransport's event-store provider: built from the context module. */
public class StorageFactory implements Provider {
    public final ModuleHolder module;
    public final int kind;

    public StorageFactory(ModuleHolder module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return module.get();
    }
}
