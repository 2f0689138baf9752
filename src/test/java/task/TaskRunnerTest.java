/*
 * Runs TaskRunner with 7 over a fresh ActiveResources on its own daemon thread, interrupts it at
 * once, and expects the thread to have ended within five seconds.
 */
package task;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import yb.ActiveResources;

/** Kind 7: the thread that forgets collected in-use images. */
public class TaskRunnerTest {
    @Test
    public void anInterruptEndsTheCleanupThread() throws InterruptedException {
        Thread cleanup = new Thread(new TaskRunner(new ActiveResources(), 7));
        cleanup.setDaemon(true);
        cleanup.start();
        cleanup.interrupt();
        cleanup.join(5000);

        assertFalse(cleanup.isAlive());
    }
}
