/*
 * Runtime exception for extraction failures that can carry a numeric error code.
 */
package app.oblanex;

public final class ExtractionException extends RuntimeException {

    public final int errorCode;

    public ExtractionException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * Constructors without a code argument set errorCode to -1, marking that none was given.
     */
    public ExtractionException(String str) {
        super(str);
        this.errorCode = -1;
    }

    public ExtractionException(String str, int errorCode) {
        super(str);
        this.errorCode = errorCode;
    }

    public ExtractionException(String str, Exception exc) {
        super(str, exc);
        this.errorCode = -1;
    }

}
