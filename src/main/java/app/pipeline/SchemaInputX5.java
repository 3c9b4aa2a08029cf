package app.pipeline;

/**
 * The logged message that SchemaEncoderX5 encodes; the encoder reads none of its fields.
 */
final class SchemaInputX5 {
}
