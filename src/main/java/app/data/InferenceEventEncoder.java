/*
 * Writes an InferenceEvent into a DataEncoder as three fields. The static initializer builds one
 * FieldDescriptor per field, tagged 1, 2 and 3, once when the class loads. The shared INSTANCE's
 * encode then passes each value to the encoder together with its descriptor.
 */
package app.data;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.data.fields.FieldDescriptor;
import app.proto.TagBuilder;
import java.io.IOException;
import java.util.HashMap;
import app.descriptor.DescriptorHelper;

public final class InferenceEventEncoder implements Callback {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    public static final FieldDescriptor LOG_EVENT_KEY;
    public static final FieldDescriptor EVENT_COUNT;
    public static final FieldDescriptor INFERENCE_DURATION_STATS;

    static {
        // For each descriptor, a TagBuilder gets its tag and is built, and the result is annotated
        // under ProtoField.class into a map. That map goes through a helper into the
        // FieldDescriptor alongside the field name.
        TagBuilder builderV2 = new TagBuilder(2);
        builderV2.tag = 1;
        HashMap map = DescriptorHelper.annotate(ProtoField.class, builderV2.build());
        LOG_EVENT_KEY = new FieldDescriptor("logEventKey", com.google.android.gms.internal.mlkit_vision_barcode_bundled.r6_2.c(map));
        TagBuilder builderV22 = new TagBuilder(2);
        builderV22.tag = 2;
        HashMap map2 = DescriptorHelper.annotate(ProtoField.class, builderV22.build());
        EVENT_COUNT = new FieldDescriptor("eventCount", com.google.android.gms.internal.mlkit_vision_barcode_bundled.r6_2.c(map2));
        TagBuilder builderV23 = new TagBuilder(2);
        builderV23.tag = 3;
        HashMap map3 = DescriptorHelper.annotate(ProtoField.class, builderV23.build());
        INFERENCE_DURATION_STATS = new FieldDescriptor("inferenceDurationStats", com.google.android.gms.internal.mlkit_vision_barcode_bundled.r6_2.c(map3));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts throw ClassCastException on a wrong type, before anything is written.
        InferenceEvent inferenceEvent = (InferenceEvent) value;
        DataEncoder dataEncoder = (DataEncoder) context;
        LogEventKey logEventKey = inferenceEvent.logEventKey;
        // Fields go out in tag order 1, 2, 3.
        dataEncoder.encodeValue(LOG_EVENT_KEY, logEventKey);
        dataEncoder.encodeValue(EVENT_COUNT, inferenceEvent.eventCount);
        dataEncoder.encodeValue(INFERENCE_DURATION_STATS, inferenceEvent.inferenceDurationStats);
    }
}
