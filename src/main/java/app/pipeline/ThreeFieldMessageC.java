package app.pipeline;

/**
 * The logged message that ThreeLevelEncoderC encodes; the encoder reads none of its fields.
 */
final class ThreeFieldMessageC {
}
