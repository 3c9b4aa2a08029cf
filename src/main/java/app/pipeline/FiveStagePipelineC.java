/*
 * Exposes a shared Callback instance that handles CropEvent input paired with a DataEncoder, and
 * sets up its field descriptors once, when the class is initialized.
 */
package app.pipeline;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import app.data.ProtoField;
import app.descriptor.DescriptorHelper;
import app.proto.TagBuilder;

public final class FiveStagePipelineC implements Callback {
  public static final FiveStagePipelineC INSTANCE = new FiveStagePipelineC();

  // Builds the descriptors for field tags 1 to 5; the results are discarded.
  static {
    TagBuilder tag1 = new TagBuilder(3);
    tag1.tag = 1;
    // Each next builder comes from g_2.c, given the previous descriptor annotated with
    // ProtoField.class and the value 3. For example, tag1's descriptor yields tag2's builder,
    // which is then set to 2.
    TagBuilder tag2 = g_2.c(DescriptorHelper.annotate(ProtoField.class, tag1.build()), 3);
    tag2.tag = 2;
    TagBuilder tag3 = g_2.c(DescriptorHelper.annotate(ProtoField.class, tag2.build()), 3);
    tag3.tag = 3;
    TagBuilder tag4 = g_2.c(DescriptorHelper.annotate(ProtoField.class, tag3.build()), 3);
    tag4.tag = 4;
    TagBuilder tag5 = g_2.c(DescriptorHelper.annotate(ProtoField.class, tag4.build()), 3);
    tag5.tag = 5;
    f1_2.c(DescriptorHelper.annotate(ProtoField.class, tag5.build()));
  }

  @Override
  public final void encode(Object cpkg, Object outputs) {
    // Any other argument types fail these casts with ClassCastException.
    CropEvent in = (CropEvent) cpkg;
    DataEncoder context = (DataEncoder) outputs;
    throw null;
  }
}
