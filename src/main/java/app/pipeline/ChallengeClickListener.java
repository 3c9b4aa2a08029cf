package app.pipeline;

/**
 * The logged message that SchemaEncoderW0 encodes; the encoder reads none of its fields.
 */
final class ChallengeClickListener {
}
