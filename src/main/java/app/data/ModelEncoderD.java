/*
 * Singleton Callback for ModelRecordD values; class loading annotates one TagBuilder result.
 */
package app.data;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.TagBuilder;
import app.descriptor.DescriptorHelper;

public final class ModelEncoderD implements Callback {
    public static final ModelEncoderD INSTANCE = new ModelEncoderD();

    // Protobuf field tag 1
    static {
        // No chaining here: one builder is built, annotated with ProtoField.class, and handed to a
        // helper.
        TagBuilder builderV2 = new TagBuilder(2);
        builderV2.tag = 1;
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, builderV2.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Wrong value or context types fail here with ClassCastException.
        ModelRecordD modelRecordD = (ModelRecordD) value;
        DataEncoder dataEncoder = (DataEncoder) context;
        // Always fails; this encoder writes no fields.
        throw null;
    }
}
