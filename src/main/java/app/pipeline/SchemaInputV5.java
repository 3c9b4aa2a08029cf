package app.pipeline;

/**
 * The logged message that SchemaEncoderV5 encodes; the encoder reads none of its fields.
 */
final class SchemaInputV5 {
}
