package app.parcel;

import androidx.collection.ArrayMap;

/**
 * Stand-in for the base of AndroidX VersionedParcel that ParcelWriter extends: the three method
 * and class caches shared by a parcel and its children, and the field hooks a parcel implements.
 */
public abstract class ParcelSerializer {
    public final ArrayMap writers;
    public final ArrayMap readers;
    public final ArrayMap holders;

    public ParcelSerializer(ArrayMap writers, ArrayMap readers, ArrayMap holders) {
        this.writers = writers;
        this.readers = readers;
        this.holders = holders;
    }

    /** A parcel over the same data that starts at the current position. */
    public abstract ParcelSerializer createChild();

    /** Moves to the field with the given id; false when there is none. */
    public abstract boolean skipToField(int id);

    /** Starts writing the field with the given id. */
    public abstract void writeField(int id);
}
