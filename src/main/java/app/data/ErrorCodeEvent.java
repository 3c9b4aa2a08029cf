package app.data;

/**
 * The logged event that ErrorCodeEncoder writes: only its error code.
 */
final class ErrorCodeEvent {
    ErrorCode errorCode;
}
