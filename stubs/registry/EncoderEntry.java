package registry;

import com.bumptech.glide.load.Encoder;

/** Stand-in for one entry of Glide's encoder registry: the data class and its encoder. */
public final class EncoderEntry {
    public final Class<?> dataClass;
    public final Encoder<?> value;

    public EncoderEntry(Class<?> dataClass, Encoder<?> value) {
        this.dataClass = dataClass;
        this.value = value;
    }
}
