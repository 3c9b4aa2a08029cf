package app.data;

/**
 * The key of a logged inference event; InferenceEventEncoder writes it as one value.
 */
final class LogEventKey {
}
