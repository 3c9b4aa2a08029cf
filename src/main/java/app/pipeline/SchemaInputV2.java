package app.pipeline;

/**
 * The logged message that SchemaEncoderV2 encodes; the encoder reads none of its fields.
 */
final class SchemaInputV2 {
}
