package androidx.databinding;

/**
 * Data binding's component interface for this app, which the Android build would generate: the
 * app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
