package app.ads;

import java.util.ArrayDeque;

/**
 * Stand-in for an SDK's pending queue (renamed into app.ads): items handed off one at a time
 * (busy) to the main thread of parent's client.
 */
public class PendingQueue {
    /** The queue's owner: client is its SDK client. */
    public static final class Parent {
        public final Object client;

        public Parent(Object client) {
            this.client = client;
        }
    }

    public final Object lock = new Object();
    public final ArrayDeque<PendingItem> items = new ArrayDeque<>();
    public final Parent parent;
    public boolean busy;

    public PendingQueue(Parent parent) {
        this.parent = parent;
    }
}
