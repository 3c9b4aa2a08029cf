package app.pipeline;

/**
 * The logged message that FiveStagePipelineC encodes; the encoder reads none of its fields.
 */
final class CropEvent {
}
