package app.pipeline;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2;
import common.FieldTagBuilder;

/**
 * Encodes a ScanEvent into a DataEncoder through the shared INSTANCE. INSTANCE is created before
 * the static block runs, because static initializers run in source order.
 */
public final class TenStagePipeline implements Callback {
  public static final TenStagePipeline INSTANCE = new TenStagePipeline();

  // Builds the descriptors for field tags 1 to 10; the results are discarded.
  static {
    // Tags are numbered 1 through 10 in order. Each builder is made only after the previous one is
    // built.
    FieldTagBuilder tag1 = new FieldTagBuilder(3);
    tag1.number = 1;
    FieldTagBuilder tag2 = g_2.c(s6_2.f(FieldTag.class, tag1.build()), 3);
    tag2.number = 2;
    FieldTagBuilder tag3 = g_2.c(s6_2.f(FieldTag.class, tag2.build()), 3);
    tag3.number = 3;
    FieldTagBuilder tag4 = g_2.c(s6_2.f(FieldTag.class, tag3.build()), 3);
    tag4.number = 4;
    FieldTagBuilder tag5 = g_2.c(s6_2.f(FieldTag.class, tag4.build()), 3);
    tag5.number = 5;
    FieldTagBuilder tag6 = g_2.c(s6_2.f(FieldTag.class, tag5.build()), 3);
    tag6.number = 6;
    FieldTagBuilder tag7 = g_2.c(s6_2.f(FieldTag.class, tag6.build()), 3);
    tag7.number = 7;
    FieldTagBuilder tag8 = g_2.c(s6_2.f(FieldTag.class, tag7.build()), 3);
    tag8.number = 8;
    FieldTagBuilder tag9 = g_2.c(s6_2.f(FieldTag.class, tag8.build()), 3);
    tag9.number = 9;
    FieldTagBuilder tag10 = g_2.c(s6_2.f(FieldTag.class, tag9.build()), 3);
    tag10.number = 10;
    f1_2.c(s6_2.f(FieldTag.class, tag10.build()));
  }

  @Override
  public final void encode(Object cpkg, Object outputs) {
    // A null cpkg passes this cast; any non-ScanEvent object throws ClassCastException.
    ScanEvent in = (ScanEvent) cpkg;
    DataEncoder context = (DataEncoder) outputs;
    throw null;
  }
}
