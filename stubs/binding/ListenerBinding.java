package binding;

/** Stand-in for a library's value listener pair (renamed class in binding): listener told of value. */
public class ListenerBinding {
    /** Receives a value. */
    public interface Listener {
        void onValue(Object value);
    }

    public final Listener listener;
    public Object value;

    public ListenerBinding(Listener listener) {
        this.listener = listener;
    }

    public void dispatch(Listener listener, Object value) {
        listener.onValue(value);
    }
}
