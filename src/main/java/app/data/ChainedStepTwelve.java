/*
 * Callback singleton whose static initializer builds a chain of twelve field descriptors tagged 1
 * to 12. The first TagBuilder is made with 2 and given tag 1. Each later builder comes from
 * androidx.activity.g_2.c, given the previous builder's result annotated with ProtoField.class by
 * DescriptorHelper together with 2, and then receives the next tag. The twelfth annotated result
 * is passed to androidx.appcompat.widget.f1_2.c.
 */
package app.data;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.descriptor.DescriptorHelper;
import app.proto.TagBuilder;

public final class ChainedStepTwelve implements Callback
{
    public static final ChainedStepTwelve INSTANCE;
    
    static {
        // The shared instance is assigned before the descriptor chain runs.
        INSTANCE = new ChainedStepTwelve();
        final TagBuilder builder;
        (builder = new TagBuilder(2)).tag = 1;
        // Trace: builder holds tag 1. Building and annotating it, then calling g_2.c with 2,
        // yields builder2, which gets tag 2. This repeats until builder12 holds tag 12.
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
        final TagBuilder builder8;
        (builder8 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder7.build()), 2)).tag = 8;
        final TagBuilder builder9;
        (builder9 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder8.build()), 2)).tag = 9;
        // Each step reads the previous builder, so adding or removing a tag means rewiring the
        // neighbouring steps too.
        final TagBuilder builder10;
        (builder10 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder9.build()), 2)).tag = 10;
        final TagBuilder builder11;
        (builder11 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder10.build()), 2)).tag = 11;
        final TagBuilder builder12;
        (builder12 = androidx.activity.g_2.c(DescriptorHelper.annotate(ProtoField.class, builder11.build()), 2)).tag = 12;
        // Only the twelfth annotated result reaches f1_2.c directly. Every earlier one is consumed
        // by the following g_2.c call.
        androidx.appcompat.widget.f1_2.c(DescriptorHelper.annotate(ProtoField.class, builder12.build()));
    }
    
    @Override
    public final void encode(final Object value, final Object context) {
        // The casts throw ClassCastException unless value is a TwelveFieldRecord and context a DataEncoder.
        final TwelveFieldRecord record = (TwelveFieldRecord)value;
        final DataEncoder dataEncoder = (DataEncoder)context;
        throw null;
    }
}
