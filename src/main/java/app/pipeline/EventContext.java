/*
 * Wraps a LogRecord with a fresh EventPayloadBuilder and ensures the shared instance exists on
 * construction.
 */
package app.pipeline;

import app.records.LogRecord;

public final class EventContext implements LogEvent {
    public final LogRecord stream;
    public EventPayloadBuilder payload = new EventPayloadBuilder();

    public EventContext(LogRecord stream) {
        this.stream = stream;
        SharedInstanceHolder.ensureInstance();
    }
}
