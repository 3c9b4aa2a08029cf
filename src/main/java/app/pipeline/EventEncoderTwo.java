/*
 * Callback for PayloadTwo values, reached through the shared INSTANCE. The static block runs once
 * at class initialization, after INSTANCE is assigned, and walks a chain of six TagBuilder
 * objects.
 */
package app.pipeline;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;

public final class EventEncoderTwo implements Callback {
    public static final EventEncoderTwo INSTANCE = new EventEncoderTwo();

    // Registers the field descriptors for tags 1 to 6.
    static {
        // Only b0 is constructed here. Each later builder is what g_2.c returns, given 3 and its
        // predecessor's build() annotated with ProtoField.class, so b5 ends with tag 6 and its
        // result goes to f1_2.c.
        app.proto.TagBuilder b0 = new app.proto.TagBuilder(3);
        b0.tag = 1;
        app.proto.TagBuilder b1 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(app.data.ProtoField.class, b0.build()), 3);
        b1.tag = 2;
        app.proto.TagBuilder b2 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(app.data.ProtoField.class, b1.build()), 3);
        b2.tag = 3;
        app.proto.TagBuilder b3 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(app.data.ProtoField.class, b2.build()), 3);
        b3.tag = 4;
        app.proto.TagBuilder b4 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(app.data.ProtoField.class, b3.build()), 3);
        b4.tag = 5;
        app.proto.TagBuilder b5 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(app.data.ProtoField.class, b4.build()), 3);
        b5.tag = 6;
        androidx.appcompat.widget.f1_2.c(app.descriptor.DescriptorHelper.annotate(app.data.ProtoField.class, b5.build()));
    }

    @Override
    public final void encode(Object value, Object data) {
        // Null passes both casts; a value of another type throws ClassCastException.
        PayloadTwo payload = (PayloadTwo) value;
        DataEncoder encoder = (DataEncoder) data;
        throw null;
    }
}
