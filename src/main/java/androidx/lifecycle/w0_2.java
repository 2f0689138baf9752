package androidx.lifecycle;

/**
 * Four values held together: the views of a small layout (a is the root), or the state that a
 * step hands on to the next (the rewarded ad after a save keeps the editor, the folder and the
 * file name in b, c and d).
 */
public final class w0_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public w0_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
