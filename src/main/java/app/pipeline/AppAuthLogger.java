package app.pipeline;

/**
 * The logged message that EventEncoderTwelve encodes; the encoder reads none of its fields.
 */
final class AppAuthLogger {
}
