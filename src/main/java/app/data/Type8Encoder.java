/*
 * Singleton encoder callback for UnsupportedEqualityC values. Its static initializer walks a
 * TagBuilder through tags 1 to 3, building a descriptor at each tag and annotating it with
 * ProtoField through DescriptorHelper.
 */
package app.data;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.TagBuilder;
import app.descriptor.DescriptorHelper;

public final class Type8Encoder implements Callback {
    public static final Type8Encoder INSTANCE = new Type8Encoder();

    static {
        // Steps for tags 1 and 2 continue with the builder each call returns; tag 3 ends the
        // chain.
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
        UnsupportedEqualityC message = (UnsupportedEqualityC) value;
        DataEncoder encoder = (DataEncoder) context;
        throw null;
    }
}
