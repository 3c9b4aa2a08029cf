package app.pipeline;

/**
 * The logged message that SchemaEncoderW5 encodes; the encoder reads none of its fields.
 */
final class SchemaInputW5 {
}
