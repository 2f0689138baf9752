package k5;

import android.graphics.drawable.AnimatedImageDrawable;

import com.bumptech.glide.load.engine.Resource;

/** Stand-in for Glide's AnimatedImageDrawableResource (R8 name k5.a0_2, kind 2): a decoded animated image. */
public final class a0_2 implements Resource<AnimatedImageDrawable> {
    private final AnimatedImageDrawable drawable;
    public final int kind;

    public a0_2(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Class<AnimatedImageDrawable> getResourceClass() {
        return AnimatedImageDrawable.class;
    }

    @Override
    public AnimatedImageDrawable get() {
        return drawable;
    }

    @Override
    public int getSize() {
        return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4;
    }

    @Override
    public void recycle() {
        // Glide also clears the drawable's animation callbacks here, while this stub only stops
        // it.
        drawable.stop();
    }
}
