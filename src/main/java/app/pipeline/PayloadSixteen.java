package app.pipeline;

/**
 * The logged message that EventEncoderSixteen encodes; the encoder reads none of its fields.
 */
final class PayloadSixteen {
}
