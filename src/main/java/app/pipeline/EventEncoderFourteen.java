package app.pipeline;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;

public final class EventEncoderFourteen implements Callback {
    public static final EventEncoderFourteen INSTANCE = new EventEncoderFourteen();

    // Registers the field descriptor for tag 1.
    static {
        // One builder, made with 3 and given tag 1; its descriptor goes straight to the final
        // call.
        builders.FieldBuilder b0 = new builders.FieldBuilder(3);
        b0.tag = 1;
        androidx.appcompat.widget.f1_2.c(com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2.f(ProcessingStage.class, b0.build()));
    }

    /**
     * A value that is not a PayloadFourteen fails the cast with ClassCastException.
     */
    @Override
    public final void encode(Object value, Object data) {
        PayloadFourteen payload = (PayloadFourteen) value;
        DataEncoder encoder = (DataEncoder) data;
        throw null;
    }
}
