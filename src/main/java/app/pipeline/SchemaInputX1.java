package app.pipeline;

/**
 * The logged message that SchemaEncoderX1 encodes; the encoder reads none of its fields.
 */
final class SchemaInputX1 {
}
