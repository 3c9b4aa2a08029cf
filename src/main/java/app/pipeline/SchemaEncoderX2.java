package app.pipeline;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.FieldTag;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2;

public final class SchemaEncoderX2 implements Callback {

    public static final SchemaEncoderX2 INSTANCE = new SchemaEncoderX2();

    @Override // app.data.fields.Callback
    public final void encode(Object value, Object output) {
        // value must be a SchemaInputX2 and output a DataEncoder; any other type fails the cast
        // with ClassCastException.
        SchemaInputX2 schemaInputX2 = (SchemaInputX2) value;
        DataEncoder dataEncoder = (DataEncoder) output;
        throw null;
    }

    // Builds the field descriptors, tagged in order
    static {
        // Field numbers run 1 through 7 with no gaps. Each tag is derived from the previous built
        // one, so inserting or reordering lines shifts every later number.
        FieldTag tag1 = new FieldTag(3);
        tag1.number = 1;
        FieldTag tag2 = androidx.activity.g_2.c(s6_2.f(ProcessingStage.class, tag1.build()), 3);
        tag2.number = 2;
        FieldTag tag3 = androidx.activity.g_2.c(s6_2.f(ProcessingStage.class, tag2.build()), 3);
        tag3.number = 3;
        FieldTag tag4 = androidx.activity.g_2.c(s6_2.f(ProcessingStage.class, tag3.build()), 3);
        tag4.number = 4;
        FieldTag tag5 = androidx.activity.g_2.c(s6_2.f(ProcessingStage.class, tag4.build()), 3);
        tag5.number = 5;
        FieldTag tag6 = androidx.activity.g_2.c(s6_2.f(ProcessingStage.class, tag5.build()), 3);
        tag6.number = 6;
        FieldTag tag7 = androidx.activity.g_2.c(s6_2.f(ProcessingStage.class, tag6.build()), 3);
        tag7.number = 7;
        androidx.appcompat.widget.f1_2.c(s6_2.f(ProcessingStage.class, tag7.build()));
    }
}
