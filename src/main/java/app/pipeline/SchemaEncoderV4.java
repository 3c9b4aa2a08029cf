/*
 * Provides a stateless Callback singleton for SchemaInputV4. On class initialization its static
 * block builds four ProtoField-annotated descriptors, tagged 1 to 4 in sequence.
 */
package app.pipeline;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.TagBuilder;
import app.data.ProtoField;
import app.descriptor.DescriptorHelper;

public final class SchemaEncoderV4 implements Callback {

    public static final SchemaEncoderV4 INSTANCE = new SchemaEncoderV4();

    @Override // app.data.fields.Callback
    public final void encode(Object value, Object output) {
        // These casts throw ClassCastException unless value is a SchemaInputV4 and output is a
        // DataEncoder.
        SchemaInputV4 schemaInputV4 = (SchemaInputV4) value;
        DataEncoder dataEncoder = (DataEncoder) output;
        throw null;
    }

    // Builds the field descriptors, tagged in order
    static {
        TagBuilder tag1 = new TagBuilder(3);
        tag1.tag = 1;
        // Setting the tag before build() keeps descriptor n paired with tag n, here 1 through 4
        // across the chain.
        TagBuilder tag2 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, tag1.build()), 3);
        tag2.tag = 2;
        TagBuilder tag3 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, tag2.build()), 3);
        tag3.tag = 3;
        TagBuilder tag4 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, tag3.build()), 3);
        tag4.tag = 4;
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, tag4.build()));
    }
}
