/*
 * Callback for PayloadSixteen values, used through INSTANCE. INSTANCE is assigned before the
 * static block below runs at class initialization.
 */
package app.pipeline;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;

public final class EventEncoderSixteen implements Callback {
    public static final EventEncoderSixteen INSTANCE = new EventEncoderSixteen();

    // Registers the field descriptors for tags 1 to 3.
    static {
        // At each step, the built builder is annotated with ProtoField.class and passed to g_2.c
        // with 3. The returned builder gets the next tag, and b2's annotated build goes to f1_2.c.
        app.proto.TagBuilder b0 = new app.proto.TagBuilder(3);
        b0.tag = 1;
        app.proto.TagBuilder b1 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(app.data.ProtoField.class, b0.build()), 3);
        b1.tag = 2;
        app.proto.TagBuilder b2 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(app.data.ProtoField.class, b1.build()), 3);
        b2.tag = 3;
        androidx.appcompat.widget.f1_2.c(app.descriptor.DescriptorHelper.annotate(app.data.ProtoField.class, b2.build()));
    }

    @Override
    public final void encode(Object value, Object data) {
        // A value of another type throws ClassCastException here.
        PayloadSixteen payload = (PayloadSixteen) value;
        DataEncoder encoder = (DataEncoder) data;
        throw null;
    }
}
