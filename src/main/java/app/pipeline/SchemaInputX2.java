package app.pipeline;

/**
 * The logged message that SchemaEncoderX2 encodes; the encoder reads none of its fields.
 */
final class SchemaInputX2 {
}
