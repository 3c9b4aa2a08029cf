package app.pipeline;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.proto.FieldTag;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2;

public final class SchemaEncoderX4 implements Callback {

    public static final SchemaEncoderX4 INSTANCE = new SchemaEncoderX4();

    @Override // app.data.fields.Callback
    public final void encode(Object value, Object output) {
        // value must be a SchemaInputX4 and output a DataEncoder; any other type fails the cast
        // with ClassCastException.
        SchemaInputX4 schemaInputX4 = (SchemaInputX4) value;
        DataEncoder dataEncoder = (DataEncoder) output;
        throw null;
    }

    // Builds the field descriptors, tagged in order
    static {
        // Field numbers run 1 through 6 with no gaps. Each tag comes from the previous built one,
        // so reordering these lines shifts every later number.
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
        androidx.appcompat.widget.f1_2.c(s6_2.f(ProcessingStage.class, tag6.build()));
    }
}
