package queue;

import java.util.concurrent.ConcurrentLinkedQueue;

import core.DismissClickListener;

/** Stand-in for kotlinx.coroutines' LimitedDispatcher worker (renamed class in queue): its queue and executor. */
public class TaskQueueWorker {
    public final DismissClickListener executor;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public TaskQueueWorker(DismissClickListener executor) {
        this.executor = executor;
    }

    public Runnable pollNext() {
        return queue.poll();
    }
}
