package app.pipeline;

/**
 * The logged message that SchemaEncoderW2 encodes; the encoder reads none of its fields.
 */
final class SchemaInputW2 {
}
