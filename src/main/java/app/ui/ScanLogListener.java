/*
 * Media scanner completion callback that logs the resulting URI for kind 0 and does nothing for
 * other kinds; the scanned path argument is not used.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanLogListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int kind;

    public ScanLogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        switch (kind) {
            case 0:
                Log.i("TAGGG", "-> uri=" + uri);
                break;
            default:
                break;
        }
    }
}
