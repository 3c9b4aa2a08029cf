package app.pipeline;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2;
import common.FieldTagBuilder;

/**
 * Encodes a KeyWrapper into a DataEncoder through the shared INSTANCE. INSTANCE is created before
 * the static block runs, because static initializers run in source order.
 */
public final class FourStagePipelineC implements Callback {
  public static final FourStagePipelineC INSTANCE = new FourStagePipelineC();

  // Builds the descriptors for field tags 1 to 4; the results are discarded.
  static {
    FieldTagBuilder tag1 = new FieldTagBuilder(3);
    tag1.number = 1;
    FieldTagBuilder tag2 = g_2.c(s6_2.f(FieldTag.class, tag1.build()), 3);
    tag2.number = 2;
    FieldTagBuilder tag3 = g_2.c(s6_2.f(FieldTag.class, tag2.build()), 3);
    tag3.number = 3;
    FieldTagBuilder tag4 = g_2.c(s6_2.f(FieldTag.class, tag3.build()), 3);
    tag4.number = 4;
    f1_2.c(s6_2.f(FieldTag.class, tag4.build()));
  }

  @Override
  public final void encode(Object cpkg, Object outputs) {
    // A null cpkg passes this cast; any other type throws ClassCastException.
    KeyWrapper in = (KeyWrapper) cpkg;
    DataEncoder context = (DataEncoder) outputs;
    throw null;
  }
}
