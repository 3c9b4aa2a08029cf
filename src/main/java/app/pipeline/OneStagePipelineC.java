/*
 * Exposes a shared Callback instance that handles FocusEvent input paired with a DataEncoder, and
 * builds one descriptor when the class initializes.
 */
package app.pipeline;

import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.data.ProtoField;
import app.descriptor.DescriptorHelper;
import app.proto.TagBuilder;

public final class OneStagePipelineC implements Callback {
  public static final OneStagePipelineC INSTANCE = new OneStagePipelineC();

  // Builds the descriptor for field tag 1; the result is discarded.
  static {
    TagBuilder tag1 = new TagBuilder(3);
    tag1.tag = 1;
    f1_2.c(DescriptorHelper.annotate(ProtoField.class, tag1.build()));
  }

  @Override
  public final void encode(Object cpkg, Object outputs) {
    // A first argument that is not a FocusEvent, or a second that is not a DataEncoder, fails with
    // ClassCastException.
    FocusEvent in = (FocusEvent) cpkg;
    DataEncoder context = (DataEncoder) outputs;
    throw null;
  }
}
