/*
 * Callback singleton whose static initializer builds one descriptor. A TagBuilder made with 2 gets
 * tag 1, is built, has ProtoField.class attached by DescriptorHelper.annotate, and goes to
 * androidx.appcompat.widget.f1_2.c.
 */
package app.data;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.descriptor.DescriptorHelper;
import app.proto.TagBuilder;

public final class ChainedStepOne implements Callback
{
    public static final ChainedStepOne INSTANCE;
    
    static {
        INSTANCE = new ChainedStepOne();
        final TagBuilder builder;
        (builder = new TagBuilder(2)).tag = 1;
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()));
    }
    
    @Override
    public final void encode(final Object value, final Object context) {
        // value must be a OneFieldRecord and context a DataEncoder.
        final OneFieldRecord record = (OneFieldRecord)value;
        final DataEncoder dataEncoder = (DataEncoder)context;
        throw null;
    }
}
