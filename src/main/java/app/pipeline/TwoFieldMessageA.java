package app.pipeline;

/**
 * The logged message that TwoLevelEncoderA encodes; the encoder reads none of its fields.
 */
final class TwoFieldMessageA {
}
