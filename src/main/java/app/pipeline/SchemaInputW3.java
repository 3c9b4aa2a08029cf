package app.pipeline;

/**
 * The logged message that SchemaEncoderW3 encodes; the encoder reads none of its fields.
 */
final class SchemaInputW3 {
}
