package queue;

import java.util.concurrent.ConcurrentLinkedQueue;

import core.TaskDispatcher;

/** Stand-in for kotlinx.coroutines' LimitedDispatcher worker (renamed class in queue): its queue and dispatcher. */
public class TaskQueueWorker {
    public final TaskDispatcher dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public TaskQueueWorker(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable pollNext() {
        return queue.poll();
    }
}
