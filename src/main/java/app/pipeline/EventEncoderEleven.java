/*
 * Callback for PayloadEleven values, used through INSTANCE, which is assigned before the static
 * block runs.
 */
package app.pipeline;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;

public final class EventEncoderEleven implements Callback {
    public static final EventEncoderEleven INSTANCE = new EventEncoderEleven();

    // Registers the field descriptors for tags 1 and 2.
    static {
        // b0.build() is annotated with ProtoField.class and passed to g_2.c with 3. The returned
        // builder gets tag 2, and its annotated build goes to f1_2.c.
        app.proto.TagBuilder b0 = new app.proto.TagBuilder(3);
        b0.tag = 1;
        app.proto.TagBuilder b1 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(app.data.ProtoField.class, b0.build()), 3);
        b1.tag = 2;
        androidx.appcompat.widget.f1_2.c(app.descriptor.DescriptorHelper.annotate(app.data.ProtoField.class, b1.build()));
    }

    @Override
    public final void encode(Object value, Object data) {
        // A value of another type throws ClassCastException here.
        PayloadEleven payload = (PayloadEleven) value;
        DataEncoder encoder = (DataEncoder) data;
        throw null;
    }
}
