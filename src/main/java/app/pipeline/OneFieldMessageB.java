package app.pipeline;

/**
 * The logged message that OneLevelEncoderB encodes; the encoder reads none of its fields.
 */
final class OneFieldMessageB {
}
