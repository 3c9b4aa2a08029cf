/*
 * Singleton encoder callback for Type3Message values. Its static initializer builds one descriptor
 * with tag 1 from a TagBuilder and annotates it with ProtoField through DescriptorHelper.
 */
package app.data;

import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.TagBuilder;
import app.descriptor.DescriptorHelper;

public final class Type4Encoder implements Callback {
    public static final Type4Encoder INSTANCE = new Type4Encoder();

    static {
        // Only a single tag is built here, so no builder is carried forward.
        TagBuilder builder = new TagBuilder(2);
        builder.tag = 1;
        f1_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        Type3Message message = (Type3Message) value;
        DataEncoder encoder = (DataEncoder) context;
        throw null;
    }
}
