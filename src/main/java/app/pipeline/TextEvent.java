package app.pipeline;

/**
 * The logged message that ThreeStagePipelineA encodes; the encoder reads none of its fields.
 */
final class TextEvent {
}
