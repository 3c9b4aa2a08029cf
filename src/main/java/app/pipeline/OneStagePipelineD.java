package app.pipeline;

import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2;
import common.FieldTagBuilder;

/**
 * Encodes a ValueKeyC into a DataEncoder through the shared INSTANCE, which exists before the
 * static block runs.
 */
public final class OneStagePipelineD implements Callback {
  public static final OneStagePipelineD INSTANCE = new OneStagePipelineD();

  // Builds the descriptor for field tag 1; the result is discarded.
  static {
    FieldTagBuilder tag1 = new FieldTagBuilder(3);
    tag1.number = 1;
    f1_2.c(s6_2.f(FieldTag.class, tag1.build()));
  }

  @Override
  public final void encode(Object cpkg, Object outputs) {
    // A null cpkg passes this cast; other types throw ClassCastException.
    ValueKeyC in = (ValueKeyC) cpkg;
    DataEncoder context = (DataEncoder) outputs;
    throw null;
  }
}
