package app.ads;

/** Stand-in for an SDK's queued item (renamed into app.ads): due once dueTime has passed. */
public class PendingItem {
    public final long dueTime;
    public final Runnable work;

    public PendingItem(long dueTime, Runnable work) {
        this.dueTime = dueTime;
        this.work = work;
    }
}
