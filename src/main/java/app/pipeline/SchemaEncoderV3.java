/*
 * Provides a stateless Callback singleton for SchemaInputV3. Its static initializer builds a
 * single ProtoField-annotated descriptor with tag 1 when the class is first initialized.
 */
package app.pipeline;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.TagBuilder;
import app.data.ProtoField;
import app.descriptor.DescriptorHelper;

public final class SchemaEncoderV3 implements Callback {

    public static final SchemaEncoderV3 INSTANCE = new SchemaEncoderV3();

    @Override // app.data.fields.Callback
    public final void encode(Object value, Object output) {
        // Passing anything but a SchemaInputV3 and a DataEncoder fails on these casts.
        SchemaInputV3 schemaInputV3 = (SchemaInputV3) value;
        DataEncoder dataEncoder = (DataEncoder) output;
        throw null;
    }

    // Builds the field descriptor
    static {
        TagBuilder tag1 = new TagBuilder(3);
        tag1.tag = 1;
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, tag1.build()));
    }
}
