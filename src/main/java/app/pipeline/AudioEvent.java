package app.pipeline;

/**
 * The logged message that FiveStagePipelineA encodes; the encoder reads none of its fields.
 */
final class AudioEvent {
}
