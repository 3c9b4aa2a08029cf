package app.pipeline;

/**
 * The logged message that EventEncoderFour encodes; the encoder reads none of its fields.
 */
final class PayloadFour {
}
