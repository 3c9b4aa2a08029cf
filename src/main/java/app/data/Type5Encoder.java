/*
 * Singleton encoder callback for NetworkEvent values. Its static initializer walks a TagBuilder
 * through tags 1 to 10, building a descriptor at each tag and annotating it with ProtoField
 * through DescriptorHelper.
 */
package app.data;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.TagBuilder;
import app.descriptor.DescriptorHelper;

public final class Type5Encoder implements Callback {
    public static final Type5Encoder INSTANCE = new Type5Encoder();

    static {
        // Each step sets the next tag, builds and annotates a descriptor, then continues with the
        // builder that the call returns. The tag 10 step ends the chain without taking a new
        // builder.
        TagBuilder builder = new TagBuilder(2);
        builder.tag = 1;
        builder = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2);
        builder.tag = 2;
        builder = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2);
        builder.tag = 3;
        builder = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2);
        builder.tag = 4;
        builder = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2);
        builder.tag = 5;
        builder = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2);
        builder.tag = 6;
        builder = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2);
        builder.tag = 7;
        builder = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2);
        builder.tag = 8;
        builder = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2);
        builder.tag = 9;
        builder = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2);
        builder.tag = 10;
        f1_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        NetworkEvent event = (NetworkEvent) value;
        DataEncoder encoder = (DataEncoder) context;
        throw null;
    }
}
