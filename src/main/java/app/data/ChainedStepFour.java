/*
 * Callback singleton whose static initializer builds a chain of four field descriptors tagged 1 to
 * 4. The first TagBuilder is made with 2. Each later one comes from androidx.activity.g_2.c, given
 * the previous builder's result after DescriptorHelper.annotate has attached ProtoField.class,
 * together with 2. The fourth annotated result goes to androidx.appcompat.widget.f1_2.c.
 */
package app.data;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.descriptor.DescriptorHelper;
import app.proto.TagBuilder;

public final class ChainedStepFour implements Callback
{
    /**
     * The shared instance is assigned first in the static initializer, before any descriptor is
     * built.
     */
    public static final ChainedStepFour INSTANCE;
    
    static {
        INSTANCE = new ChainedStepFour();
        final TagBuilder builder;
        (builder = new TagBuilder(2)).tag = 1;
        final TagBuilder builder2;
        (builder2 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2)).tag = 2;
        final TagBuilder builder3;
        (builder3 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder2.build()), 2)).tag = 3;
        final TagBuilder builder4;
        (builder4 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder3.build()), 2)).tag = 4;
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, builder4.build()));
    }
    
    @Override
    public final void encode(final Object value, final Object context) {
        // ClassCastException unless value is a FourFieldRecord and context a DataEncoder.
        final FourFieldRecord record = (FourFieldRecord)value;
        final DataEncoder dataEncoder = (DataEncoder)context;
        throw null;
    }
}
