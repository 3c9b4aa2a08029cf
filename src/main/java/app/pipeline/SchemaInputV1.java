package app.pipeline;

/**
 * The logged message that SchemaEncoderV1 encodes; the encoder reads none of its fields.
 */
final class SchemaInputV1 {
}
