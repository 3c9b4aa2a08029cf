package app.pipeline;

/**
 * The logged message that EventEncoderFourteen encodes; the encoder reads none of its fields.
 */
final class PayloadFourteen {
}
