package app.pipeline;

/**
 * The logged message that OneStagePipelineB encodes; the encoder reads none of its fields.
 */
final class ZoomEvent {
}
