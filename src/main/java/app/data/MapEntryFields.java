package app.data;

import app.data.fields.FieldDescriptor;
import app.descriptor.DescriptorHelper;
import app.proto.TagBuilder;
import java.nio.charset.Charset;

/**
 * The two fields of an encoded map entry, key (tag 1) and value (tag 2), and the charset of its
 * text.
 */
final class MapEntryFields {
    static final Charset CHARSET = Charset.forName("UTF-8");
    static final FieldDescriptor KEY_FIELD = field("key", 1);
    static final FieldDescriptor VALUE_FIELD = field("value", 2);

    private MapEntryFields() {
    }

    private static FieldDescriptor field(String name, int tag) {
        TagBuilder builder = new TagBuilder(1);
        builder.tag = tag;
        return new FieldDescriptor(name, com.google.android.gms.internal.mlkit_vision_barcode_bundled.r6_2.c(DescriptorHelper.annotate(ProtoField.class, builder.build())));
    }
}
