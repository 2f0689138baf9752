package androidx.work;

/** Stand-in for WorkManager's Operation as R8 left it (R8 name androidx.work.x_2): E8 is the in-progress state. */
public interface x_2 {
    Operation.State.IN_PROGRESS E8 = Operation.IN_PROGRESS;
}
