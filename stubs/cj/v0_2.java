package cj;

/** Stand-in for Retrofit's Utils (R8 name cj.v0_2): throwIfFatal rethrows errors that must not be swallowed. */
public final class v0_2 {
    private v0_2() {
    }

    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
