package app.pipeline;

/**
 * The logged message that EventEncoderFive encodes; the encoder reads none of its fields.
 */
final class PayloadFive {
}
