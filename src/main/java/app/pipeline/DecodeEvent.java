package app.pipeline;

/**
 * The logged message that SevenStagePipeline encodes; the encoder reads none of its fields.
 */
final class DecodeEvent {
}
