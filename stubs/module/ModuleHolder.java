package module;

/** Stand-in for a DataTransport graph node that holds one value; kind tells the nodes apart. */
public class ModuleHolder implements inject.Provider {
    public final Object value;
    public final int kind;

    public ModuleHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return value;
    }
}
