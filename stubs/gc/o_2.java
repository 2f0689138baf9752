package gc;

/** Stand-in for a Firebase Dagger module (R8 name gc.o_2): the kind of holder it provides. */
public final class o_2 {
    public static final int HOLDER_KIND = 14;

    private o_2() {
    }
}
