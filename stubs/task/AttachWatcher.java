package task;

import android.view.View;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the private rebind state of the data-binding library's ViewDataBinding, which R8
 * inlined into TaskRunner kind 0 (its rebind step). armed: a rebind is posted; bound: a binding
 * pass runs; staleRefs: collected listener references; listener: rebinds a view's binding once
 * the view is attached again.
 */
public class AttachWatcher {
    private static final Map<View, AttachWatcher> BY_ROOT = new WeakHashMap<>();

    public static final ReferenceQueue<Object> staleRefs = new ReferenceQueue<>();

    public static final View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            AttachWatcher holder = BY_ROOT.get(view);
            if (holder != null) {
                new TaskRunner(holder, 0).run();
            }
            view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    public final View view;
    public boolean armed;
    public boolean bound;

    public AttachWatcher(View root) {
        this.view = root;
        BY_ROOT.put(root, this);
    }

    /** Runs the pending bindings; the hand-written bindings hold no expressions to bind. */
    public void refresh() {
        bound = true;
        bound = false;
    }
}
