package app.image;

import buffer.ArraySlice;

import bytes.ByteArrayResource;

import engine.DataResource;

import gif.FrameLoader;
import gif.GifImage;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import load.LoadOptions;

/**
 * Mode 0 (IDENTITY) returns the resource unchanged. Any other mode copies the GIF's raw bytes into
 * a ByteArrayResource.
 */
public final class ByteArrayTransformer implements Transformer {
    public static final ByteArrayTransformer IDENTITY = new ByteArrayTransformer(0);
    public final int transformMode;

    public ByteArrayTransformer(int i) {
        this.transformMode = i;
    }

    @Override
    public final DataResource transform(DataResource resource, LoadOptions options) {
        if (this.transformMode == 0) {
            return resource;
        }
        // The resource must hold a GifImage whose frameLoader is a FrameLoader, otherwise the
        // casts throw ClassCastException.
        ByteBuffer buffer = ((FrameLoader) ((GifImage) resource.get()).state.frameLoader).decoder.rawData.asReadOnlyBuffer();
        ArraySlice slice;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            slice = new ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            slice = null;
        }
        byte[] bytes;
        // Use the backing array directly only when it covers the whole buffer
        if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.data).length) {
            bytes = buffer.array();
        } else {
            // The copy runs from index 0 to limit, whatever the current position is, so all the
            // raw data is taken.
            ByteBuffer readOnly = buffer.asReadOnlyBuffer();
            bytes = new byte[readOnly.limit()];
            ((Buffer) readOnly).position(0);
            readOnly.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }
}
