/*
 * Builds two ProtoField-annotated descriptors once, at class initialization, and shares one
 * instance. The first is passed with 3 to g_2.c, which returns the builder for tag 2, and the
 * second goes to f1_2.c.
 */
package app.pipeline;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import app.proto.TagBuilder;
import app.data.ProtoField;
import app.descriptor.DescriptorHelper;

public final class ChainHandlerTwoA implements Callback {

    public static final ChainHandlerTwoA INSTANCE = new ChainHandlerTwoA();

    // Field descriptors tagged 1 to 2.
    static {
        TagBuilder chainBuilder = new TagBuilder(3);
        chainBuilder.tag = 1;
        // Tag 2's builder depends on tag 1's descriptor.
        TagBuilder chainBuilder2 = g_2.c(DescriptorHelper.annotate(ProtoField.class, chainBuilder.build()), 3);
        chainBuilder2.tag = 2;
        f1_2.c(DescriptorHelper.annotate(ProtoField.class, chainBuilder2.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw null;
    }
}
