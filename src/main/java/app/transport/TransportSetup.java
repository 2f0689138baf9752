/*
 * Holds the executor, backend registry, work scheduler and two SQLite event stores handed to its
 * constructor, each kept in a final field that is set once.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class TransportSetup {
    /**
     * Logs under TransportRuntime's class name rather than this class's. Logger.getLogger returns
     * one shared logger per name, so these messages follow that logger's level and handlers.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final SQLiteEventStore eventStore;
    public final SQLiteEventStore guard;

    /**
     * Stored without checks. eventStore and guard share a type, so their order matters.
     */
    public TransportSetup(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, SQLiteEventStore eventStore, SQLiteEventStore guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

}
