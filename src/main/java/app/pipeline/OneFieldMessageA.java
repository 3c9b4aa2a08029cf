package app.pipeline;

/**
 * The logged message that OneLevelEncoderA encodes; the encoder reads none of its fields.
 */
final class OneFieldMessageA {
}
