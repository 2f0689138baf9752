package mlkit;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for ML Kit's task queue (renamed class): the thread running its task, finish runs the next. */
public class TaskQueue {
    public final AtomicReference<Thread> runningThread = new AtomicReference<>();
    public int finished;

    public void finish() {
        finished++;
    }
}
