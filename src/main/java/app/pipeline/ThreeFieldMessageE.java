package app.pipeline;

/**
 * The logged message that ThreeLevelEncoderE encodes; the encoder reads none of its fields.
 */
final class ThreeFieldMessageE {
}
