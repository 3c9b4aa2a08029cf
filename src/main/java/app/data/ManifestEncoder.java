/*
 * Shared INSTANCE of a Callback for Manifest values. Its static initializer runs once when the
 * class loads and builds a ProtoField annotation for each field tag, 1 through 6, each from its
 * own TagBuilder.
 */
package app.data;

public final class ManifestEncoder implements app.data.fields.Callback {
    public static final ManifestEncoder INSTANCE = new ManifestEncoder();

    static {
        // Builds the proto field annotations, tags 1 to 6.
        app.proto.TagBuilder builder1 = new app.proto.TagBuilder(2);
        builder1.tag = 1;
        // Each built annotation map is passed, with 2, into the call that returns the next
        // builder. This fixes the order strictly: a tag's builder exists only after the previous
        // tag's annotation has been built.
        app.proto.TagBuilder builder2 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(ProtoField.class, builder1.build()), 2);
        builder2.tag = 2;
        app.proto.TagBuilder builder3 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(ProtoField.class, builder2.build()), 2);
        builder3.tag = 3;
        app.proto.TagBuilder builder4 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(ProtoField.class, builder3.build()), 2);
        builder4.tag = 4;
        app.proto.TagBuilder builder5 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(ProtoField.class, builder4.build()), 2);
        builder5.tag = 5;
        app.proto.TagBuilder builder6 = androidx.activity.g_2.c(app.descriptor.DescriptorHelper.annotate(ProtoField.class, builder5.build()), 2);
        builder6.tag = 6;
        // Only tag 6's annotation goes to a different call, which ends the chain without a seventh
        // builder.
        androidx.appcompat.widget.f1_2.c(app.descriptor.DescriptorHelper.annotate(ProtoField.class, builder6.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        Manifest manifest = (Manifest) value;
        app.data.fields.DataEncoder encoder = (app.data.fields.DataEncoder) context;
        throw null;
    }
}
