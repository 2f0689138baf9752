package mlkit;

/** Stand-in for ML Kit's MlKitException (renamed into mlkit; ML Kit is not served here): a message and a code. */
public class MlKitException extends Exception {
    public final int code;

    public MlKitException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
