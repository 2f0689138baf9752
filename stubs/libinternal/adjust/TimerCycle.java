package libinternal.adjust;

import com.adjust.sdk.ILogger;

/**
 * Stand-in for the private members of Adjust's TimerCycle that R8 inlined into merged classes
 * (its fire step): its name, logger and command.
 */
public class TimerCycle {
    public final String name;
    public final ILogger logger;
    public final Runnable command;

    public TimerCycle(String name, ILogger logger, Runnable command) {
        this.name = name;
        this.logger = logger;
        this.command = command;
    }
}
