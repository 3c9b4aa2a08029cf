package app.pipeline;

/**
 * The logged message that TenStagePipeline encodes; the encoder reads none of its fields.
 */
final class ScanEvent {
}
