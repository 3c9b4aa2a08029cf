/*
 * Singleton Callback for ValueWrapper values; loading the class chains TagBuilder steps through
 * ProtoField annotations.
 */
package app.data;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.TagBuilder;
import app.descriptor.DescriptorHelper;

public final class ModelEncoderH implements Callback {
    public static final ModelEncoderH INSTANCE = new ModelEncoderH();

    // Protobuf field tags 1 to 4
    static {
        // Each built builder is annotated with ProtoField.class and passed, with 2, to a helper
        // returning the next builder; the fourth annotated result goes to another helper.
        TagBuilder builderV2 = new TagBuilder(2);
        builderV2.tag = 1;
        TagBuilder builderV22 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builderV2.build()), 2);
        builderV22.tag = 2;
        TagBuilder builderV23 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builderV22.build()), 2);
        builderV23.tag = 3;
        TagBuilder builderV24 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builderV23.build()), 2);
        builderV24.tag = 4;
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, builderV24.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A non-ValueWrapper value or non-DataEncoder context fails here with ClassCastException.
        ValueWrapper valueWrapper = (ValueWrapper) value;
        DataEncoder dataEncoder = (DataEncoder) context;
        // Always fails; this encoder writes no fields.
        throw null;
    }
}
