package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class TransportSetup {
    /**
     * The logger is named after TransportRuntime, not this class, so its output falls under that
     * name.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry callbacks;
    public final WorkScheduler handler;
    public final SQLiteEventStore firstAdapter;
    public final SQLiteEventStore secondAdapter;

    /**
     * Stored without checks. firstAdapter and secondAdapter share a type, so their order matters.
     */
    public TransportSetup(Executor executor, BackendRegistry callbacks, WorkScheduler handler, SQLiteEventStore firstAdapter, SQLiteEventStore secondAdapter) {
        this.executor = executor;
        this.callbacks = callbacks;
        this.handler = handler;
        this.firstAdapter = firstAdapter;
        this.secondAdapter = secondAdapter;
    }

}
