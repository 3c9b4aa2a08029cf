package app.pipeline;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.FieldTag;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2;

public final class SchemaEncoderV4 implements Callback {

    public static final SchemaEncoderV4 INSTANCE = new SchemaEncoderV4();

    @Override // app.data.fields.Callback
    public final void encode(Object value, Object output) {
        // value must be a SchemaInputV4 and output a DataEncoder; any other type fails the cast
        // with ClassCastException.
        SchemaInputV4 schemaInputV4 = (SchemaInputV4) value;
        DataEncoder dataEncoder = (DataEncoder) output;
        throw null;
    }

    // Builds the field descriptors, tagged in order
    static {
        // Field numbers run 1 through 4 in order. Each number is set before its build, and the
        // next tag depends on that built result.
        FieldTag tag1 = new FieldTag(3);
        tag1.number = 1;
        FieldTag tag2 = androidx.activity.g_2.c(s6_2.f(ProcessingStage.class, tag1.build()), 3);
        tag2.number = 2;
        FieldTag tag3 = androidx.activity.g_2.c(s6_2.f(ProcessingStage.class, tag2.build()), 3);
        tag3.number = 3;
        FieldTag tag4 = androidx.activity.g_2.c(s6_2.f(ProcessingStage.class, tag3.build()), 3);
        tag4.number = 4;
        androidx.appcompat.widget.f1_2.c(s6_2.f(ProcessingStage.class, tag4.build()));
    }
}
