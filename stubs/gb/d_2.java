package gb;

/** Stand-in for Crashlytics' installation id provider (R8 name gb.d_2): this installation's id. */
public final class d_2 {
    public final String installationId;

    public d_2(String instanceIdentifier) {
        this.installationId = instanceIdentifier;
    }
}
