package app.pipeline;

/**
 * The logged message that EventEncoderEight encodes; the encoder reads none of its fields.
 */
final class PayloadEight {
}
