package app.pipeline;

/**
 * The logged message that SchemaEncoderW4 encodes; the encoder reads none of its fields.
 */
final class SchemaInputW4 {
}
