package app.pipeline;

/**
 * The logged message that ThreeStagePipelineB encodes; the encoder reads none of its fields.
 */
final class QrEvent {
}
