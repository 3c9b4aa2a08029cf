package app.pipeline;

/**
 * The logged message that EventEncoderSeven encodes; the encoder reads none of its fields.
 */
final class PayloadSeven {
}
