package app.pipeline;

/**
 * The logged message that SchemaEncoderX4 encodes; the encoder reads none of its fields.
 */
final class SchemaInputX4 {
}
