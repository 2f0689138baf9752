package startup;

/**
 * Stand-in for an R8-merged start-up runnable that MyApplication posts to the main thread (kind
 * 6). Its body is not in the checkout and no job reads what it did, so it does nothing here.
 */
public final class StartupTask implements Runnable {
    public final Object owner;
    public final int kind;

    public StartupTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
