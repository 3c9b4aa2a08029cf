package app.pipeline;

/**
 * The logged message that OneStagePipelineC encodes; the encoder reads none of its fields.
 */
final class FocusEvent {
}
