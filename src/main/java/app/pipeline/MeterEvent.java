package app.pipeline;

/**
 * The logged message that OneStagePipeline encodes; the encoder reads none of its fields.
 */
final class MeterEvent {
}
