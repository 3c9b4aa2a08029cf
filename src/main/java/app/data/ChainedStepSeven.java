/*
 * Callback singleton whose static initializer builds a chain of seven field descriptors tagged 1
 * to 7. The first TagBuilder is made with 2. Each later builder comes from
 * androidx.activity.g_2.c, given the previous result annotated with ProtoField.class by
 * DescriptorHelper plus 2, and then gets the next tag. The seventh annotated result is passed to
 * androidx.appcompat.widget.f1_2.c.
 */
package app.data;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.descriptor.DescriptorHelper;
import app.proto.TagBuilder;

public final class ChainedStepSeven implements Callback {
    public static final ChainedStepSeven INSTANCE;
    
    static {
        // The shared instance is assigned first, ahead of the descriptor chain.
        INSTANCE = new ChainedStepSeven();
        final TagBuilder builder;
        (builder = new TagBuilder(2)).tag = 1;
        // Trace: builder carries tag 1. Its built and annotated result, with 2, yields builder2,
        // which gets tag 2. The same step repeats up to builder7 with tag 7, so the order cannot
        // change.
        final TagBuilder builder2;
        (builder2 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build()), 2)).tag = 2;
        final TagBuilder builder3;
        (builder3 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder2.build()), 2)).tag = 3;
        final TagBuilder builder4;
        (builder4 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder3.build()), 2)).tag = 4;
        final TagBuilder builder5;
        (builder5 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder4.build()), 2)).tag = 5;
        final TagBuilder builder6;
        (builder6 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder5.build()), 2)).tag = 6;
        final TagBuilder builder7;
        (builder7 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder6.build()), 2)).tag = 7;
        // Only the seventh annotated result reaches f1_2.c. The earlier ones feed the next g_2.c
        // call.
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, builder7.build()));
    }
    
    @Override
    public final void encode(final Object value, final Object context) {
        // The casts throw ClassCastException unless value is a SevenFieldRecord and context a DataEncoder.
        final SevenFieldRecord record = (SevenFieldRecord)value;
        final DataEncoder dataEncoder = (DataEncoder)context;
        throw null;
    }
}
