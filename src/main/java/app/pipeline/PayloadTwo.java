package app.pipeline;

/**
 * The logged message that EventEncoderTwo encodes; the encoder reads none of its fields.
 */
final class PayloadTwo {
}
