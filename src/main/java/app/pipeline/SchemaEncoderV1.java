/*
 * Provides a stateless Callback singleton for SchemaInputV1 values. Its static initializer builds
 * two ProtoField-annotated descriptors, tagged 1 and 2, when the class is first initialized.
 */
package app.pipeline;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.TagBuilder;
import app.data.ProtoField;
import app.descriptor.DescriptorHelper;

public final class SchemaEncoderV1 implements Callback {

    public static final SchemaEncoderV1 INSTANCE = new SchemaEncoderV1();

    @Override // app.data.fields.Callback
    public final void encode(Object value, Object output) {
        // Both casts fail with ClassCastException unless the caller passes a SchemaInputV1 and a
        // DataEncoder.
        SchemaInputV1 schemaInputV1 = (SchemaInputV1) value;
        DataEncoder dataEncoder = (DataEncoder) output;
        throw null;
    }

    // Builds the field descriptors, tagged in order
    static {
        TagBuilder tag1 = new TagBuilder(3);
        tag1.tag = 1;
        TagBuilder tag2 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, tag1.build()), 3);
        tag2.tag = 2;
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, tag2.build()));
    }
}
