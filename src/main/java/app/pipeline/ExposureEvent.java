package app.pipeline;

/**
 * The logged message that TwoStagePipeline encodes; the encoder reads none of its fields.
 */
final class ExposureEvent {
}
