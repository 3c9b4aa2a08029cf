package app.pipeline;

/**
 * The logged message that SchemaEncoderV4 encodes; the encoder reads none of its fields.
 */
final class SchemaInputV4 {
}
