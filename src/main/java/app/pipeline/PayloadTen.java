package app.pipeline;

/**
 * The logged message that EventEncoderTen encodes; the encoder reads none of its fields.
 */
final class PayloadTen {
}
