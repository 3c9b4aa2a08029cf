package app.pipeline;

/**
 * The logged message that ThreeLevelEncoderA encodes; the encoder reads none of its fields.
 */
final class ThreeFieldMessageA {
}
