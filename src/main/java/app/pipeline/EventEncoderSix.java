package app.pipeline;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;

public final class EventEncoderSix implements Callback {
    public static final EventEncoderSix INSTANCE = new EventEncoderSix();

    // Registers the field descriptors for tags 1 to 7.
    static {
        // Tags run 1 to 7 in order with no gaps or repeats, each set before build().
        builders.FieldBuilder b0 = new builders.FieldBuilder(3);
        b0.tag = 1;
        // Each later builder is made with 3 from the descriptor just built, so the seven steps
        // must keep this order.
        builders.FieldBuilder b1 = androidx.activity.g_2.c(com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2.f(ProcessingStage.class, b0.build()), 3);
        b1.tag = 2;
        builders.FieldBuilder b2 = androidx.activity.g_2.c(com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2.f(ProcessingStage.class, b1.build()), 3);
        b2.tag = 3;
        builders.FieldBuilder b3 = androidx.activity.g_2.c(com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2.f(ProcessingStage.class, b2.build()), 3);
        b3.tag = 4;
        builders.FieldBuilder b4 = androidx.activity.g_2.c(com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2.f(ProcessingStage.class, b3.build()), 3);
        b4.tag = 5;
        builders.FieldBuilder b5 = androidx.activity.g_2.c(com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2.f(ProcessingStage.class, b4.build()), 3);
        b5.tag = 6;
        builders.FieldBuilder b6 = androidx.activity.g_2.c(com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2.f(ProcessingStage.class, b5.build()), 3);
        b6.tag = 7;
        // Only the tag 7 descriptor reaches this final call; earlier descriptors only feed the
        // next builder.
        androidx.appcompat.widget.f1_2.c(com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2.f(ProcessingStage.class, b6.build()));
    }

    /**
     * A value that is not a KeyWrapper fails the cast with ClassCastException.
     */
    @Override
    public final void encode(Object value, Object data) {
        KeyWrapper payload = (KeyWrapper) value;
        DataEncoder encoder = (DataEncoder) data;
        throw null;
    }
}
