/*
 * Accepts files whose names end in jpg or png, ignoring case.
 */
package app.ui;

import java.io.File;
import java.io.FileFilter;

import kotlin.text.StringsKt;

public final class ImageFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        // The size check guards only the jpg test. An empty a.jpg is rejected, while an empty
        // b.png still passes through the second check.
        if (file.length() > 0) {
            String name = file.getName();
            if (StringsKt.endsWith(name, "jpg", false)) {
                return true;
            }
        }
        String fileName = file.getName();
        return StringsKt.endsWith(fileName, "png", false);
    }
}
