package app.data;

/**
 * The error code of an ErrorCodeEvent; ErrorCodeEncoder writes it as one value.
 */
final class ErrorCode {
}
