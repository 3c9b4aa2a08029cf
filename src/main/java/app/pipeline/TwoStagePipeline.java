/*
 * Exposes a shared Callback instance that handles ExposureEvent input paired with a DataEncoder,
 * and sets up its descriptors once, at class initialization.
 */
package app.pipeline;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.data.ProtoField;
import app.descriptor.DescriptorHelper;
import app.proto.TagBuilder;

public final class TwoStagePipeline implements Callback {
  public static final TwoStagePipeline INSTANCE = new TwoStagePipeline();

  // Builds the descriptors for field tags 1 and 2; the results are discarded.
  static {
    TagBuilder tag1 = new TagBuilder(3);
    tag1.tag = 1;
    // Tag1's descriptor, annotated with ProtoField.class, goes to g_2.c with 3 to yield the
    // builder for tag 2.
    TagBuilder tag2 = g_2.c(DescriptorHelper.annotate(ProtoField.class, tag1.build()), 3);
    tag2.tag = 2;
    f1_2.c(DescriptorHelper.annotate(ProtoField.class, tag2.build()));
  }

  @Override
  public final void encode(Object cpkg, Object outputs) {
    // Any other argument types fail these casts with ClassCastException.
    ExposureEvent in = (ExposureEvent) cpkg;
    DataEncoder context = (DataEncoder) outputs;
    throw null;
  }
}
