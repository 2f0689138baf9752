package gatewayprotocol.v1;

/** Stand-in for the Unity Ads gateway protocol's diagnostic event types (the SDK is served by no registry). */
public final class DiagnosticEventRequestOuterClass {
    /** The kind of ad a diagnostic event is about. */
    public enum DiagnosticAdType {
        DIAGNOSTIC_AD_TYPE_UNSPECIFIED,
        DIAGNOSTIC_AD_TYPE_FULLSCREEN,
        DIAGNOSTIC_AD_TYPE_BANNER
    }
}
