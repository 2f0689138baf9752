package select;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for ML Kit's task queue (renamed class in select): the thread running its task, finish runs the next. */
public class ItemSelectListener {
    public final AtomicReference<Thread> runningThread = new AtomicReference<>();
    public int finished;

    public void finish() {
        finished++;
    }
}
