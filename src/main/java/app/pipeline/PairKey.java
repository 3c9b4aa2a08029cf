package app.pipeline;

/**
 * The logged message that EventEncoderFifteen encodes; the encoder reads none of its fields.
 */
final class PairKey {
}
