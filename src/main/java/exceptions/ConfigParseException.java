package exceptions;

/**
 * A configuration file that cannot be read as configuration JSON.
 */
public class ConfigParseException extends RuntimeException {
    public ConfigParseException(String message) {
        super(message);
    }
}
