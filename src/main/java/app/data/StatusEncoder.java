/*
 * Shared INSTANCE of a Callback for Status values. Its static initializer runs once when the class
 * loads and builds exactly one ProtoField annotation.
 */
package app.data;

public final class StatusEncoder implements app.data.fields.Callback {
    public static final StatusEncoder INSTANCE = new StatusEncoder();

    static {
        // Builds the proto field annotation with tag 1.
        app.proto.TagBuilder builder1 = new app.proto.TagBuilder(2);
        builder1.tag = 1;
        // With only tag 1, the annotation goes straight to the closing call, and no further
        // builder is chained.
        androidx.appcompat.widget.f1_2.c(app.descriptor.DescriptorHelper.annotate(ProtoField.class, builder1.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        Status status = (Status) value;
        app.data.fields.DataEncoder encoder = (app.data.fields.DataEncoder) context;
        throw null;
    }

}
