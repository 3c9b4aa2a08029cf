package app.pipeline;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import chain.ChainBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2;

public final class ChainHandlerTwelve implements Callback {

    /**
     * Stateless shared instance; the class declares no instance fields.
     */
    public static final ChainHandlerTwelve INSTANCE = new ChainHandlerTwelve();

    // Field descriptors tagged 1 to 12.
    static {
        ChainBuilder chainBuilder = new ChainBuilder(3);
        // Each builder gets its tag before its build() call, and is built exactly once.
        chainBuilder.index = 1;
        // Every later builder also receives 3, matching the first.
        ChainBuilder chainBuilder2 = g_2.c(s6_2.f(ProcessingStage.class, chainBuilder.build()), 3);
        chainBuilder2.index = 2;
        ChainBuilder chainBuilder3 = g_2.c(s6_2.f(ProcessingStage.class, chainBuilder2.build()), 3);
        chainBuilder3.index = 3;
        ChainBuilder chainBuilder4 = g_2.c(s6_2.f(ProcessingStage.class, chainBuilder3.build()), 3);
        chainBuilder4.index = 4;
        ChainBuilder chainBuilder5 = g_2.c(s6_2.f(ProcessingStage.class, chainBuilder4.build()), 3);
        chainBuilder5.index = 5;
        ChainBuilder chainBuilder6 = g_2.c(s6_2.f(ProcessingStage.class, chainBuilder5.build()), 3);
        chainBuilder6.index = 6;
        ChainBuilder chainBuilder7 = g_2.c(s6_2.f(ProcessingStage.class, chainBuilder6.build()), 3);
        chainBuilder7.index = 7;
        ChainBuilder chainBuilder8 = g_2.c(s6_2.f(ProcessingStage.class, chainBuilder7.build()), 3);
        chainBuilder8.index = 8;
        ChainBuilder chainBuilder9 = g_2.c(s6_2.f(ProcessingStage.class, chainBuilder8.build()), 3);
        chainBuilder9.index = 9;
        ChainBuilder chainBuilder10 = g_2.c(s6_2.f(ProcessingStage.class, chainBuilder9.build()), 3);
        chainBuilder10.index = 10;
        ChainBuilder chainBuilder11 = g_2.c(s6_2.f(ProcessingStage.class, chainBuilder10.build()), 3);
        chainBuilder11.index = 11;
        ChainBuilder chainBuilder12 = g_2.c(s6_2.f(ProcessingStage.class, chainBuilder11.build()), 3);
        // Tag 12 is the last; a new field needs one more builder step ahead of the final call.
        chainBuilder12.index = 12;
        // Runs once at class initialization; the final result is kept in no field.
        f1_2.c(s6_2.f(ProcessingStage.class, chainBuilder12.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw null;
    }
}
