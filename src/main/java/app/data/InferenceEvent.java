package app.data;

/**
 * The logged inference event that InferenceEventEncoder writes, field by field.
 */
final class InferenceEvent {
    LogEventKey logEventKey;
    Long eventCount;
    Object inferenceDurationStats;
}
