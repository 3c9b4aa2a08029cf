package app.pipeline;

import androidx.appcompat.widget.f1_2;
import c0.EncoderBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;

/**
 * Callback for OneFieldMessageA, shared through INSTANCE.
 */
public final class OneLevelEncoderA implements Callback {
  public static final OneLevelEncoderA INSTANCE;

  static {
    // The instance is assigned before the tag descriptor is built.
    final OneLevelEncoderA oneLevelEncoderA = new OneLevelEncoderA();
    INSTANCE = oneLevelEncoderA;
    // Builds the single tagged field property.
    EncoderBuilder builder1 = new EncoderBuilder(3);
    builder1.tag = 1;
    f1_2.c(s6_2.f(ProcessingStage.class, builder1.build()));
  }

  @Override
  public final void encode(
      final Object obj,
      final Object obj2) {
    // Arguments of other types fail these casts with ClassCastException.
    final OneFieldMessageA objEntity = (OneFieldMessageA) obj;
    final DataEncoder dataEncoder = (DataEncoder) obj2;
    throw null;
  }
}
