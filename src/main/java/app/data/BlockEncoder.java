/*
 * Shared INSTANCE of a Callback for Block values. Its static initializer runs once when the class
 * loads and builds one ProtoField annotation per field tag, each from its own TagBuilder.
 */
package app.data;

public final class BlockEncoder implements app.data.fields.Callback {
    public static final BlockEncoder INSTANCE = new BlockEncoder();

    static {
        // Builds the proto field annotations, tags 1 to 3.
        app.proto.TagBuilder builder1 = new app.proto.TagBuilder(2);
        builder1.tag = 1;
        // Each built annotation map is passed, with 2, into the call that returns the next
        // builder, so the tags are assigned strictly in order: 1, then 2, then 3.
        app.proto.TagBuilder builder2 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(ProtoField.class, builder1.build()), 2);
        builder2.tag = 2;
        app.proto.TagBuilder builder3 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(ProtoField.class, builder2.build()), 2);
        builder3.tag = 3;
        // Tag 3's annotation goes to a different call, which ends the chain without a fourth
        // builder.
        androidx.appcompat.widget.f1_2.c(app.descriptor.DescriptorHelper.annotate(ProtoField.class, builder3.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        Block block = (Block) value;
        app.data.fields.DataEncoder encoder = (app.data.fields.DataEncoder) context;
        throw null;
    }

}
