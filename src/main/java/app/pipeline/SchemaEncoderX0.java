/*
 * Provides a stateless Callback singleton whose encode expects a ValueKeyA value. Class
 * initialization runs a static block that builds six ProtoField-annotated descriptors, tagged 1
 * through 6 in order.
 */
package app.pipeline;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.TagBuilder;
import app.data.ProtoField;
import app.descriptor.DescriptorHelper;

public final class SchemaEncoderX0 implements Callback {

    public static final SchemaEncoderX0 INSTANCE = new SchemaEncoderX0();

    @Override // app.data.fields.Callback
    public final void encode(Object value, Object output) {
        // The value must be a ValueKeyA and the output a DataEncoder, or these casts throw
        // ClassCastException.
        ValueKeyA valueKeyA = (ValueKeyA) value;
        DataEncoder dataEncoder = (DataEncoder) output;
        throw null;
    }

    // Builds the field descriptors, tagged in order
    static {
        TagBuilder tag1 = new TagBuilder(3);
        tag1.tag = 1;
        // Tags are set before each build(), so the six descriptors carry 1 to 6 in source order,
        // matching their position in the chain.
        TagBuilder tag2 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, tag1.build()), 3);
        tag2.tag = 2;
        TagBuilder tag3 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, tag2.build()), 3);
        tag3.tag = 3;
        TagBuilder tag4 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, tag3.build()), 3);
        tag4.tag = 4;
        TagBuilder tag5 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, tag4.build()), 3);
        tag5.tag = 5;
        TagBuilder tag6 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, tag5.build()), 3);
        tag6.tag = 6;
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, tag6.build()));
    }
}
