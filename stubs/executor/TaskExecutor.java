package executor;

import java.util.concurrent.Executor;

/** Stand-in for one of Glide's job executors. */
public interface TaskExecutor extends Executor {
}
