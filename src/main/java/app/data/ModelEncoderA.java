/*
 * Singleton Callback for OpaqueKeyB values; loading the class runs a chain of TagBuilder steps
 * that annotate each tag with ProtoField.class.
 */
package app.data;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.TagBuilder;
import app.descriptor.DescriptorHelper;

public final class ModelEncoderA implements Callback {
    public static final ModelEncoderA INSTANCE = new ModelEncoderA();

    // Protobuf field tags 1 to 5
    static {
        // Each step builds the current TagBuilder and annotates it with ProtoField.class. It then
        // passes that result and 2 to a helper that returns the next builder, and the last
        // annotated result goes to a different helper.
        TagBuilder builderV2 = new TagBuilder(2);
        builderV2.tag = 1;
        TagBuilder builderV22 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builderV2.build()), 2);
        builderV22.tag = 2;
        TagBuilder builderV23 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builderV22.build()), 2);
        builderV23.tag = 3;
        TagBuilder builderV24 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builderV23.build()), 2);
        builderV24.tag = 4;
        TagBuilder builderV25 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builderV24.build()), 2);
        builderV25.tag = 5;
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, builderV25.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A value that is not an OpaqueKeyB, or a context that is not a DataEncoder, fails here
        // with ClassCastException.
        OpaqueKeyB opaqueKeyB = (OpaqueKeyB) value;
        DataEncoder dataEncoder = (DataEncoder) context;
        // Always fails; this encoder writes no fields.
        throw null;
    }
}
