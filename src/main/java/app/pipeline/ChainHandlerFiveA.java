/*
 * Builds a chain of five ProtoField-annotated descriptors once, when the class is initialized, and
 * shares one instance. Each TagBuilder gets its tag and is then built and annotated. g_2.c takes
 * that result with 3 and returns the builder for the next tag, and the fifth descriptor goes to
 * f1_2.c.
 */
package app.pipeline;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import app.proto.TagBuilder;
import app.data.ProtoField;
import app.descriptor.DescriptorHelper;

public final class ChainHandlerFiveA implements Callback {

    public static final ChainHandlerFiveA INSTANCE = new ChainHandlerFiveA();

    // Field descriptors tagged 1 to 5.
    static {
        TagBuilder chainBuilder = new TagBuilder(3);
        chainBuilder.tag = 1;
        // Each builder comes from the previous descriptor, so these steps must keep their tag
        // order.
        TagBuilder chainBuilder2 = g_2.c(DescriptorHelper.annotate(ProtoField.class, chainBuilder.build()), 3);
        chainBuilder2.tag = 2;
        TagBuilder chainBuilder3 = g_2.c(DescriptorHelper.annotate(ProtoField.class, chainBuilder2.build()), 3);
        chainBuilder3.tag = 3;
        TagBuilder chainBuilder4 = g_2.c(DescriptorHelper.annotate(ProtoField.class, chainBuilder3.build()), 3);
        chainBuilder4.tag = 4;
        TagBuilder chainBuilder5 = g_2.c(DescriptorHelper.annotate(ProtoField.class, chainBuilder4.build()), 3);
        chainBuilder5.tag = 5;
        f1_2.c(DescriptorHelper.annotate(ProtoField.class, chainBuilder5.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw null;
    }
}
