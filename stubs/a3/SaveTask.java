package a3;

import app.ads.PendingItem;
import app.ads.PendingQueue;
import se.MainExecutor;

/** Stand-in for an SDK's hand-off step (renamed class in a3): runs a due item and frees its queue. */
public final class SaveTask implements Runnable {
    private final PendingQueue queue;
    private final PendingItem item;

    public SaveTask(PendingQueue queue, PendingItem item, MainExecutor executor, int kind) {
        this.queue = queue;
        this.item = item;
    }

    @Override
    public void run() {
        synchronized (queue.lock) {
            queue.items.remove(item);
        }
        try {
            item.work.run();
        } finally {
            synchronized (queue.lock) {
                queue.busy = false;
            }
        }
    }
}
