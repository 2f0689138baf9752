package profile;

/** Stand-in for ProfileInstaller's diagnostics callback as R8 left it: a diagnostic, and a result code. */
public interface ProfileCallback {
    void onDiagnostic();

    void onResult(int code, Object data);
}
