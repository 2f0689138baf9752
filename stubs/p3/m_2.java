package p3;

import android.content.Context;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for Lottie's LottieCompositionFactory (R8 name p3.m_2). Lottie is not on the build's
 * class path, so no composition can be parsed: each result carries that failure.
 */
public final class m_2 {
    private m_2() {
    }

    /**
     * Neither stream is closed here, while Lottie closes it after reading.
     */
    public static a0_2 fromJsonInputStreamSync(InputStream stream, String cacheKey) {
        return new a0_2(null, new UnsupportedOperationException("Lottie animations are not available"));
    }

    public static a0_2 fromZipStreamSync(Context context, ZipInputStream stream, String cacheKey) {
        return new a0_2(null, new UnsupportedOperationException("Lottie animations are not available"));
    }
}
