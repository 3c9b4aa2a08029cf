package errors;

/**
 * A setup failure identified by its code (5: the analytics config asset is missing).
 */
public class AppException extends RuntimeException {
    public final int code;

    public AppException(int code) {
        super("Error code " + code);
        this.code = code;
    }
}
