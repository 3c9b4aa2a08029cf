/*
 * Callback for PayloadFour values, used through INSTANCE, which is created before the static block
 * runs.
 */
package app.pipeline;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;

public final class EventEncoderFour implements Callback {
    public static final EventEncoderFour INSTANCE = new EventEncoderFour();

    // Registers the field descriptor for tag 1.
    static {
        // With a single tag there is no g_2.c step, so the annotated build goes straight to
        // f1_2.c.
        app.proto.TagBuilder b0 = new app.proto.TagBuilder(3);
        b0.tag = 1;
        androidx.appcompat.widget.f1_2.c(app.descriptor.DescriptorHelper.annotate(app.data.ProtoField.class, b0.build()));
    }

    @Override
    public final void encode(Object value, Object data) {
        // A value of another type throws ClassCastException here.
        PayloadFour payload = (PayloadFour) value;
        DataEncoder encoder = (DataEncoder) data;
        throw null;
    }
}
