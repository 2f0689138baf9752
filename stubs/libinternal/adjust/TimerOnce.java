package libinternal.adjust;

import com.adjust.sdk.ILogger;

import java.util.concurrent.ScheduledFuture;

/**
 * Stand-in for the private members of Adjust's TimerOnce that R8 inlined into merged classes (its
 * fire step): its name, logger, command and the scheduled run.
 */
public class TimerOnce {
    public final String name;
    public final ILogger logger;
    public final Runnable command;
    public ScheduledFuture<?> waitingTask;

    public TimerOnce(String name, ILogger logger, Runnable command) {
        this.name = name;
        this.logger = logger;
        this.command = command;
    }
}
