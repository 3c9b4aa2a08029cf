package app.pipeline;

/**
 * The logged message that ThreeLevelEncoderB encodes; the encoder reads none of its fields.
 */
final class ThreeFieldMessageB {
}
