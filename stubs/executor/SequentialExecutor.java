package executor;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * Stand-in for Guava's SequentialExecutor internals (renamed class in executor): the queue, the
 * worker state (1 idle, 2 queuing, 3 queued, 4 running) and the count of drains.
 */
public class SequentialExecutor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long runCount;
}
