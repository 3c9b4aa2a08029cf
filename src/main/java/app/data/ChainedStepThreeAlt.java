/*
 * Callback singleton whose static initializer builds a chain of three descriptors tagged 1 to 3.
 * The first TagBuilder is made with 2. The others come from androidx.activity.g_2.c, given the
 * previous annotated result plus 2, and DescriptorHelper.annotate attaches ProtoField.class at
 * each step. The final result goes to androidx.appcompat.widget.f1_2.c.
 */
package app.data;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.descriptor.DescriptorHelper;
import app.proto.TagBuilder;

public final class ChainedStepThreeAlt implements Callback
{
    public static final ChainedStepThreeAlt INSTANCE;
    
    static {
        INSTANCE = new ChainedStepThreeAlt();
        final TagBuilder builder;
        (builder = new TagBuilder(2)).tag = 1;
        final TagBuilder builder2;
        (builder2 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2)).tag = 2;
        final TagBuilder builder3;
        (builder3 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder2.build()), 2)).tag = 3;
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, builder3.build()));
    }
    
    @Override
    public final void encode(final Object value, final Object context) {
        // ClassCastException unless value is a ThreeFieldRecordAlt and context a DataEncoder.
        final ThreeFieldRecordAlt record = (ThreeFieldRecordAlt)value;
        final DataEncoder dataEncoder = (DataEncoder)context;
        throw null;
    }
}
