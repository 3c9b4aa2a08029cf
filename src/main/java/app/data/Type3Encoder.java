/*
 * Singleton encoder callback for Type2Message values. Its static initializer sets a TagBuilder's
 * tag to 1, 2 and 3 in turn, builds a descriptor after each setting and annotates it with
 * ProtoField through DescriptorHelper.
 */
package app.data;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.TagBuilder;
import app.descriptor.DescriptorHelper;

public final class Type3Encoder implements Callback {
    public static final Type3Encoder INSTANCE = new Type3Encoder();

    static {
        // Each step carries on with the builder that the call returns before the next tag is set.
        TagBuilder builder = new TagBuilder(2);
        builder.tag = 1;
        builder = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2);
        builder.tag = 2;
        builder = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2);
        builder.tag = 3;
        f1_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        Type2Message message = (Type2Message) value;
        DataEncoder encoder = (DataEncoder) context;
        throw null;
    }
}
