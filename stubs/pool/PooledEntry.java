package pool;

/** Stand-in for a pooled map entry (key and value cleared before reuse). */
public class PooledEntry {
    public Object key;
    public Object value;
}
