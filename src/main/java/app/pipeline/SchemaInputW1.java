package app.pipeline;

/**
 * The logged message that SchemaEncoderW1 encodes; the encoder reads none of its fields.
 */
final class SchemaInputW1 {
}
