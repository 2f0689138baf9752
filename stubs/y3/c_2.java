package y3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for Lottie's NetworkCache (R8 name y3.c_2): animation files cached in one folder. */
public class c_2 {
    private final File dir;
    /** As a DataTransport module: the context it provides. */
    public Object context;

    public c_2(File dir) {
        this.dir = dir;
    }

    /** The cache folder, made if missing. */
    public File parentDir() {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Writes stream to the temporary cache file of url and returns that file. */
    public File writeTempCacheFile(String url, InputStream stream, b_2 extension) throws IOException {
        File file = new File(parentDir(), filenameForUrl(url, extension, true));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /** The cache file name of url: its characters made safe, the extension, ".temp" while temporary. */
    public static String filenameForUrl(String url, b_2 extension, boolean temp) {
        String name = "lottie_cache_" + url.replaceAll("\\W+", "");
        // Lottie puts its temporary suffix before the extension, as in .temp.json, but here it
        // comes after.
        return name + (temp ? extension.extension + ".temp" : extension.extension);
    }
}
