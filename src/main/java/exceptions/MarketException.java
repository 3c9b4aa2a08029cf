package exceptions;

/**
 * A market identifier that is not of the form "xx-XX" or names an unknown language or region.
 * type says which; a rethrown exception carries only the user-facing message.
 */
public class MarketException extends RuntimeException {
    public enum Type { InvalidLanguage, InvalidRegion, InvalidIdentifier }

    public final Type type;

    public MarketException(Type type) {
        super(type.name());
        this.type = type;
    }

    public MarketException(String message) {
        super(message);
        this.type = null;
    }
}
