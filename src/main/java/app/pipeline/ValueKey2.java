package app.pipeline;

/**
 * The logged message that FourLevelEncoderB encodes; the encoder reads none of its fields.
 */
final class ValueKey2 {
}
