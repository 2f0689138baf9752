package he;

import se.MainExecutor;

/** Stand-in for an SDK client (renamed class in he): the main-thread executor it posts to. */
public class ClickListener {
    public final MainExecutor mainExecutor;

    public ClickListener(MainExecutor mainExecutor) {
        this.mainExecutor = mainExecutor;
    }
}
