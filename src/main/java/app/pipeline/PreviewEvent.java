package app.pipeline;

/**
 * The logged message that TwoStagePipelineB encodes; the encoder reads none of its fields.
 */
final class PreviewEvent {
}
