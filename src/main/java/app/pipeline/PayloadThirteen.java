package app.pipeline;

/**
 * The logged message that EventEncoderThirteen encodes; the encoder reads none of its fields.
 */
final class PayloadThirteen {
}
