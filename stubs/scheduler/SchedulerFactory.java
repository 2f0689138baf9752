package scheduler;

import inject.Provider;
import module.ModuleHolder;

/** Stand-in for DataTransport's scheduler provider: needs the context and the event store. */
public class SchedulerFactory implements Provider {
    public final int kind;
    public final ModuleHolder module;
    public final Provider storage;

    public SchedulerFactory(int kind, ModuleHolder module, Provider storage) {
        this.kind = kind;
        this.module = module;
        this.storage = storage;
    }

    @Override
    public Object get() {
        return storage.get();
    }
}
