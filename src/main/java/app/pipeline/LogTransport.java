/*
 * Encodes each LogEvent into a byte payload and hands it to one of two transports, chosen by the
 * mode in DetectorOptions. The constructor initializes TransportHost with the Android context and
 * makes one factory for the default backend. It wraps that factory in a primary supplier and, only
 * if the backend lists a json encoding, in a fallback supplier as well. process sends mode 0 to
 * the fallback, dropping the event when there is none, and every other mode to the primary.
 * encodePayload, used on both paths, marks the event's builder, attaches a RequestInfo to its
 * record, and writes JSON text for mode 0 or a binary encoding otherwise.
 */
package app.pipeline;

import android.content.Context;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import app.backend.BackendDestination;
import app.data.BinaryEncoder;
import app.data.EncoderConfig;
import app.events.EventPriority;
import app.events.EventTransport;
import app.events.PayloadEncoding;
import app.events.TransportEvent;
import app.factory.EventTransportFactory;
import app.json.JsonEncoderConfig;
import app.json.JsonObjectWriter;
import app.records.LogRecord;
import app.runtime.TransportHost;
import app.transport.DefaultTransportSupplier;
import app.transport.JsonTransportSupplier;
import app.util.LazyValue;

public final class LogTransport implements Processor {

    public final LazyValue<EventTransport> primaryTransport;
    /**
     * Stays null when the backend does not list a json encoding, and process checks for that.
     */
    public LazyValue<EventTransport> fallbackTransport;
    public final DetectorOptions connectivity;

    public static TransportEvent encodePayload(DetectorOptions detectorOptions, LogEvent logEvent) {
        int mode = detectorOptions.getMode();
        // Only EventContext is accepted; any other LogEvent fails here with ClassCastException.
        EventContext sndryEvent = (EventContext) logEvent;
        EventPayloadBuilder sndryBuilder = sndryEvent.payload;
        // True only for mode 0, which matches the JSON branch below: 0 ^ 1 = 1 gives true, while 1
        // ^ 1 = 0 and 2 ^ 1 = 3 give false.
        sndryBuilder.json = 1 == (mode ^ 1);
        sndryBuilder.compressed = Boolean.FALSE;
        RequestInfo tertiaryStats = new RequestInfo(sndryBuilder);
        LogRecord evt = sndryEvent.stream;
        // Attached before evt is wrapped for encoding below.
        evt.info = tertiaryStats;

        try {
            SharedInstanceHolder.ensureInstance();
            EncoderConfig config = EncoderConfig.INSTANCE;
            byte[] payload;
            int encodingMode = mode;

            if (encodingMode == 0) {
                EmptyStateBaseBinding emptyStateBaseBinding = new EmptyStateBaseBinding(evt);

                StringWriter stringWriter = new StringWriter();
                JsonEncoderConfig jsonWriterConfig = new JsonEncoderConfig();
                config.configure(jsonWriterConfig);
                // Set after configure, so null values are skipped whatever configure chose.
                jsonWriterConfig.ignoreNullValues = true;
                try {
                    JsonObjectWriter jsonWriter = new JsonObjectWriter(stringWriter, jsonWriterConfig.objectEncoders, jsonWriterConfig.valueEncoders, jsonWriterConfig.fallbackEncoder, jsonWriterConfig.ignoreNullValues);
                    jsonWriter.write(emptyStateBaseBinding);
                    jsonWriter.finish();
                    jsonWriter.out.flush();
                } catch (IOException e) {
                    // Write errors are ignored; whatever was written is used.
                }

                // utf-8 is a standard Java charset, but getBytes still declares the checked
                // exception that is handled below.
                payload = stringWriter.toString().getBytes("utf-8");
            } else {
                EmptyStateBaseBinding emptyStateBaseBinding = new EmptyStateBaseBinding(evt);
                ChallengeEntriesRepository encoderCache = new ChallengeEntriesRepository();
                config.configure(encoderCache);
                // The encoder maps are copied, so later changes to encoderCache do not reach this
                // BinaryEncoder.
                payload = new BinaryEncoder(new HashMap<>(encoderCache.objectEncoders), new HashMap<>(encoderCache.valueEncoders), encoderCache.fallbackEncoder, 1).encode(emptyStateBaseBinding);
            }

            return new TransportEvent<>(payload, EventPriority.VERY_LOW);
        } catch (UnsupportedEncodingException error) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", error);
        }
    }

    @Override
    public final void process(LogEvent logEvent) {
        int mode = connectivity.getMode();
        if (mode == 0) {
            if (fallbackTransport != null) {
                EventTransport transport = fallbackTransport.get();
                transport.send(encodePayload(connectivity, logEvent));
            }
        } else {
            EventTransport transport = primaryTransport.get();
            transport.send(encodePayload(connectivity, logEvent));
        }
    }

    public LogTransport(Context context, DetectorOptions detectorOptions) {
        connectivity = detectorOptions;
        BackendDestination destination = BackendDestination.DEFAULT;

        TransportHost.initialize(context);
        EventTransportFactory transport = TransportHost.getInstance().newFactory(destination);
        if (BackendDestination.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"))) {
            fallbackTransport = new LazyValue<>(new JsonTransportSupplier(transport, 2));
        }
        primaryTransport = new LazyValue<>(new DefaultTransportSupplier(2, transport));
    }
}
