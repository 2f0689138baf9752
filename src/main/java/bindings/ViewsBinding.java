/*
 * One untyped holder shared by three layouts, so callers cast each field to the view type their
 * layout has there. kind is stored as given.
 */
package bindings;

/**
 * The app's view binding for lungage_layout, activity_my_work and fragment_permission: a is the
 * layout root, b to f the views that the screens use. Where no separate root is given, a is b.
 */
public final class ViewsBinding {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final int kind;

    public ViewsBinding(Object b, Object c, Object d, Object e, Object f, int kind) {
        // The six-argument form reuses b as the root. For example, ViewsBinding(x, c, d, e, f, 0)
        // gives a == b == x.
        this(b, b, c, d, e, f, kind);
    }

    public ViewsBinding(Object a, Object b, Object c, Object d, Object e, Object f, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.kind = kind;
    }
}
