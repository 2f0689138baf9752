package work.constraints;

import java.util.List;

/**
 * Stand-in for WorkManager 2.7's WorkConstraintsCallback: told which work specs have all their
 * constraints met, and which lost one.
 */
public interface WorkConstraintsCallback {
    void onAllConstraintsMet(List<String> workSpecIds);

    void onAllConstraintsNotMet(List<String> workSpecIds);
}
