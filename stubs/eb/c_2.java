package eb;

import java.io.File;

/** Stand-in for Crashlytics' FileStore (R8 name eb.c_2): c is its files folder. */
public class c_2 {
    public final File c;

    public c_2(File dir) {
        this.c = dir;
    }
}
