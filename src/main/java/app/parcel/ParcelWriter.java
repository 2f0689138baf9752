/*
 * Lays out and walks a parcel as a run of fields, each led by an int size and an int id.
 * writeField opens a field with a zero size and patches that size once the next field opens.
 * skipToField reads headers and jumps whole fields until it meets an id. createChild makes a
 * nested instance that shares the parcel and the three maps and starts at the current data
 * position.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public final class ParcelWriter extends ParcelSerializer {
    /**
     * Maps a field id to the parcel offset of that field's header, so its size can be patched
     * later.
     */
    public final SparseIntArray fieldOffsets;
    /**
     * Id of the field most recently opened by writeField. The value -1 means no field is open yet,
     * so there is no size to patch.
     */
    public int currentField;
    public int currentFieldId;
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    /**
     * Offset of the next unread header while skipping. It moves forward by each whole field's
     * size.
     */
    public int position;
    public final String indent;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String indent, ArrayMap writers, ArrayMap readers, ArrayMap holders) {
        super(writers, readers, holders);
        this.fieldOffsets = new SparseIntArray();
        this.currentField = -1;
        this.currentFieldId = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    @Override
    public final ParcelWriter createChild() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // The child ends where the parent's skipping stopped, or at the parent's own end if
        // nothing has been skipped yet.
        int childEnd = this.position;
        if (childEnd == this.startPosition) {
            childEnd = this.endPosition;
        }
        return new ParcelWriter(parcel, dataPosition, childEnd, this.indent + "  ", this.writers, this.readers, this.holders);
    }

    @Override
    public final boolean skipToField(int fieldId) {
        // Each field starts with a header of (size, id); jump over whole fields until the id is reached
        while (this.position < this.endPosition && this.currentFieldId != fieldId) {
            // Ids are compared as decimal strings. The initial -1 begins with '-', which sorts
            // before every digit, so the first pass never returns here for a non-negative id.
            if (String.valueOf(this.currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            int fieldStart = this.position;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(fieldStart);
            int fieldSize = parcel.readInt();
            this.currentFieldId = parcel.readInt();
            // The stored size includes the 8-byte header, so this lands on the next header. The
            // data position stays just past the matched header for the caller.
            this.position += fieldSize;
        }
        return this.currentFieldId == fieldId;
    }

    @Override
    public final void writeField(int fieldId) {
        int previousField = this.currentField;
        SparseIntArray sparseIntArray = this.fieldOffsets;
        Parcel parcel = this.parcel;
        // Close the previous field by patching its size into its header
        if (previousField >= 0) {
            int headerStart = sparseIntArray.get(previousField);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(headerStart);
            // The size covers the header plus the payload. For example, a header at 100 with the
            // next field starting at 120 stores 20.
            parcel.writeInt(dataPosition - headerStart);
            parcel.setDataPosition(dataPosition);
        }
        this.currentField = fieldId;
        sparseIntArray.put(fieldId, parcel.dataPosition());
        // Size placeholder, filled in when the next field starts
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }
}
