package app.pipeline;

/**
 * The logged message that EventEncoderNine encodes; the encoder reads none of its fields.
 */
final class PayloadNine {
}
