package app.pipeline;

/**
 * The logged message that SchemaEncoderX3 encodes; the encoder reads none of its fields.
 */
final class SchemaInputX3 {
}
