/*
 * Callback singleton whose static initializer builds two chained descriptors tagged 1 and 2. The
 * first TagBuilder is made with 2. The second comes from androidx.activity.g_2.c, given the first
 * result after DescriptorHelper.annotate attached ProtoField.class, plus 2. The final annotated
 * result is handed to androidx.appcompat.widget.f1_2.c.
 */
package app.data;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.descriptor.DescriptorHelper;
import app.proto.TagBuilder;

public final class ChainedStepTwoAlt implements Callback
{
    public static final ChainedStepTwoAlt INSTANCE;
    
    static {
        INSTANCE = new ChainedStepTwoAlt();
        final TagBuilder builder;
        (builder = new TagBuilder(2)).tag = 1;
        // The second builder depends on the first one's annotated result, so this ordering is
        // required.
        final TagBuilder builder2;
        (builder2 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2)).tag = 2;
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, builder2.build()));
    }
    
    @Override
    public final void encode(final Object value, final Object context) {
        // ClassCastException unless value is a TwoFieldRecordAlt and context a DataEncoder.
        final TwoFieldRecordAlt record = (TwoFieldRecordAlt)value;
        final DataEncoder dataEncoder = (DataEncoder)context;
        throw null;
    }
}
