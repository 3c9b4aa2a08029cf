package exceptions;

/**
 * The app was set up without any market, or its culture override names a market it does not have.
 */
public class NoMarketsException extends RuntimeException {
    public NoMarketsException() {
        super();
    }

    public NoMarketsException(String message) {
        super(message);
    }
}
