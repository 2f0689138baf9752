package ya;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/** Stand-in for Crashlytics' CommonUtils (R8 name ya.f_2): stream text and quiet closing. */
public final class f_2 {
    private f_2() {
    }

    /** The whole stream as text. */
    public static String streamToString(InputStream stream) {
        Scanner scanner = new Scanner(stream).useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    /** Closes closeable, logging message if that fails; null is skipped. */
    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
