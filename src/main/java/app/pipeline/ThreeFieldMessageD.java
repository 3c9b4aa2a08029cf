package app.pipeline;

/**
 * The logged message that ThreeLevelEncoderD encodes; the encoder reads none of its fields.
 */
final class ThreeFieldMessageD {
}
