package n2;

/** Stand-in for a preference listener with a debounced apply step (renamed class in n2). */
public class DelayedUpdater {
    public boolean pending;
    public final Runnable update;

    public DelayedUpdater(Runnable update) {
        this.update = update;
    }

    public void apply() {
        update.run();
    }
}
