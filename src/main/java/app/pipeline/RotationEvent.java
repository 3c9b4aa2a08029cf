package app.pipeline;

/**
 * The logged message that TwoStagePipelineC encodes; the encoder reads none of its fields.
 */
final class RotationEvent {
}
