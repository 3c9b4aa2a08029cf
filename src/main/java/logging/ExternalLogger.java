package logging;

/**
 * A logger outside the SDK that LEGOLog can hold as its custom logger.
 */
public interface ExternalLogger {
}
