package gb;

/** Stand-in for Crashlytics' app settings (R8 name gb.a_2). */
public class a_2 {
}
