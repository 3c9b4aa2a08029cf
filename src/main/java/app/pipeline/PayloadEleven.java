package app.pipeline;

/**
 * The logged message that EventEncoderEleven encodes; the encoder reads none of its fields.
 */
final class PayloadEleven {
}
