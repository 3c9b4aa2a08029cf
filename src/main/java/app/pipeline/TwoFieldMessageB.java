package app.pipeline;

/**
 * The logged message that TwoLevelEncoderB encodes; the encoder reads none of its fields.
 */
final class TwoFieldMessageB {
}
