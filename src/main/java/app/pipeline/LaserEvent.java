package app.pipeline;

/**
 * The logged message that FiveStagePipelineB encodes; the encoder reads none of its fields.
 */
final class LaserEvent {
}
