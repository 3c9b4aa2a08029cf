package app.pipeline;

/**
 * The logged message that EventEncoderSeventeen encodes; the encoder reads none of its fields.
 */
final class FeedRepository {
}
