package y3;

/** Stand-in for Crashlytics' cached settings file holder (R8 name y3.d_2): the settings file. */
public final class d_2 {
    public final Object settingsFile;

    public d_2(Object file) {
        this.settingsFile = file;
    }
}
