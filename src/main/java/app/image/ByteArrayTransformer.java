package app.image;

import buffer.ArraySlice;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Mode 0 (IDENTITY) returns the resource unchanged. Any other mode copies the GIF's raw bytes into
 * a BytesResource.
 */
public final class ByteArrayTransformer implements Transformer {
    public static final ByteArrayTransformer IDENTITY = new ByteArrayTransformer(0);
    public final int transformMode;

    public ByteArrayTransformer(int i) {
        this.transformMode = i;
    }

    @Override
    public final Resource transform(Resource resource, Options options) {
        if (this.transformMode == 0) {
            return resource;
        }
        // The resource must hold a GifDrawable, otherwise the cast throws ClassCastException.
        ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer();
        ArraySlice slice;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            slice = new ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            slice = null;
        }
        byte[] bytes;
        // Use the backing array directly only when it covers the whole buffer
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
            bytes = buffer.array();
        } else {
            // The copy runs from index 0 to limit, whatever the current position is, so all the
            // raw data is taken.
            ByteBuffer readOnly = buffer.asReadOnlyBuffer();
            bytes = new byte[readOnly.limit()];
            ((Buffer) readOnly).position(0);
            readOnly.get(bytes);
        }
        return new BytesResource(bytes);
    }
}
