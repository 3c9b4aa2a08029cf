package app.pipeline;

/**
 * The logged message that SchemaEncoderV3 encodes; the encoder reads none of its fields.
 */
final class SchemaInputV3 {
}
