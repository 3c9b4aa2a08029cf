package app.pipeline;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import chain.ChainBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2;

public final class ChainHandlerSevenB implements Callback {

    /**
     * Stateless shared instance; the class declares no instance fields.
     */
    public static final ChainHandlerSevenB INSTANCE = new ChainHandlerSevenB();

    // Field descriptors tagged 1 to 7.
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
        // Runs once at class initialization; the final result is kept in no field.
        f1_2.c(s6_2.f(ProcessingStage.class, chainBuilder7.build()));
    }

    @Override
    public final void encode(Object item, Object encoder) {
        throw null;
    }
}
