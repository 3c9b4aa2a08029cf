/*
 * Singleton Callback for ModelRecordB values whose class initializer chains TagBuilder steps
 * through ProtoField annotations.
 */
package app.data;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.TagBuilder;
import app.descriptor.DescriptorHelper;

public final class ModelEncoderB implements Callback {
    public static final ModelEncoderB INSTANCE = new ModelEncoderB();

    // Protobuf field tags 1 to 3
    static {
        // Each built builder is annotated with ProtoField.class and handed, with 2, to a helper
        // that returns the next builder; the third result goes to another helper.
        TagBuilder builderV2 = new TagBuilder(2);
        builderV2.tag = 1;
        TagBuilder builderV22 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builderV2.build()), 2);
        builderV22.tag = 2;
        TagBuilder builderV23 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builderV22.build()), 2);
        builderV23.tag = 3;
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, builderV23.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Wrong value or context types fail here with ClassCastException.
        ModelRecordB modelRecordB = (ModelRecordB) value;
        DataEncoder dataEncoder = (DataEncoder) context;
        // Always fails; this encoder writes no fields.
        throw null;
    }
}
