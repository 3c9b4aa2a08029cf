package app.pipeline;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import chain.ChainBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2;

public final class ChainHandlerTwoA implements Callback {

    public static final ChainHandlerTwoA INSTANCE = new ChainHandlerTwoA();

    // Field descriptors tagged 1 to 2.
    static {
        ChainBuilder chainBuilder = new ChainBuilder(3);
        // Each builder gets its tag before its build() call, and is built exactly once.
        chainBuilder.index = 1;
        ChainBuilder chainBuilder2 = g_2.c(s6_2.f(ProcessingStage.class, chainBuilder.build()), 3);
        chainBuilder2.index = 2;
        // Runs once at class initialization; the final result is kept in no field.
        f1_2.c(s6_2.f(ProcessingStage.class, chainBuilder2.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw null;
    }
}
