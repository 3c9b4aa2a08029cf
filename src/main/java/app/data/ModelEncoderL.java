/*
 * Singleton Callback for ModelRecordL values; class loading runs a short TagBuilder chain.
 */
package app.data;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.TagBuilder;
import app.descriptor.DescriptorHelper;

public final class ModelEncoderL implements Callback {
    public static final ModelEncoderL INSTANCE = new ModelEncoderL();

    // Protobuf field tags 1 and 2
    static {
        // The first builder's annotated result, plus 2, yields the second builder; its annotated
        // result goes to a final helper.
        TagBuilder builderV2 = new TagBuilder(2);
        builderV2.tag = 1;
        TagBuilder builderV22 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builderV2.build()), 2);
        builderV22.tag = 2;
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, builderV22.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Wrong value or context types fail here with ClassCastException.
        ModelRecordL modelRecordL = (ModelRecordL) value;
        DataEncoder dataEncoder = (DataEncoder) context;
        // Always fails; this encoder writes no fields.
        throw null;
    }
}
