package app.pipeline;

/**
 * The logged message that ThreeStagePipelineC encodes; the encoder reads none of its fields.
 */
final class LabelEvent {
}
