package app.pipeline;

/**
 * The logged message that EventEncoderThree encodes; the encoder reads none of its fields.
 */
final class PayloadThree {
}
