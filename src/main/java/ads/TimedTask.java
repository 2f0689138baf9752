/*
 * Small runnable whose kind picks the job. Kind 0 logs that an app open ad load timed out, kind 1
 * loads EmojiCompat, and other kinds do nothing.
 */
package ads;

import android.os.Trace;
import android.util.Log;

import androidx.emoji2.text.EmojiCompat;

public final class TimedTask implements Runnable {
    public final int kind;

    public TimedTask(AdState state) {
        this.kind = 0;
    }

    private void noOp() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Log.e("AppOpenManager", "timeout load ad ");
                return;
            case 1:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loading runs only when EmojiCompat is configured. It runs inside a trace
                    // section, and the finally block closes that section even if load throws.
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                break;
            default:
                return;
        }
    }

    public TimedTask(int kind) {
        this.kind = kind;
    }
}
