package androidx.recyclerview.widget;

/** Stand-in for StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (R8 name t1_2): the adapter position a. */
public final class t1_2 {
    public int a;

    public t1_2(int position) {
        this.a = position;
    }
}
