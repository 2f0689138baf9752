package registry;

import load.HairFragment;

/** Stand-in for one entry of Glide's encoder registry: the data class and its encoder. */
public final class EyeFragment {
    public final Class<?> dataClass;
    public final HairFragment value;

    public EyeFragment(Class<?> dataClass, HairFragment value) {
        this.dataClass = dataClass;
        this.value = value;
    }
}
