package bc;

import java.util.concurrent.Callable;

/**
 * Stand-in for Crashlytics' settings fetch task (R8 name bc.j_2, kind 3). There is no settings
 * server here, so the fetch brings no settings JSON (null).
 */
public final class j_2 implements Callable<Object> {
    public final Object owner;
    public final int kind;

    public j_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
