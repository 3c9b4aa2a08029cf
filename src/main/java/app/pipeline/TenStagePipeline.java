/*
 * Exposes a shared Callback instance that handles ScanEvent input paired with a DataEncoder, and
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

public final class TenStagePipeline implements Callback {
  /**
   * Static initializers run from top to bottom, so this instance exists before the descriptor
   * block below runs.
   */
  public static final TenStagePipeline INSTANCE = new TenStagePipeline();

  // Builds the descriptors for field tags 1 to 10; the results are discarded.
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
    TagBuilder tag6 = g_2.c(DescriptorHelper.annotate(ProtoField.class, tag5.build()), 3);
    tag6.tag = 6;
    TagBuilder tag7 = g_2.c(DescriptorHelper.annotate(ProtoField.class, tag6.build()), 3);
    tag7.tag = 7;
    TagBuilder tag8 = g_2.c(DescriptorHelper.annotate(ProtoField.class, tag7.build()), 3);
    tag8.tag = 8;
    TagBuilder tag9 = g_2.c(DescriptorHelper.annotate(ProtoField.class, tag8.build()), 3);
    tag9.tag = 9;
    TagBuilder tag10 = g_2.c(DescriptorHelper.annotate(ProtoField.class, tag9.build()), 3);
    tag10.tag = 10;
    // The last descriptor goes to f1_2.c instead of producing another builder, so the chain stops
    // at tag 10.
    f1_2.c(DescriptorHelper.annotate(ProtoField.class, tag10.build()));
  }

  @Override
  public final void encode(Object cpkg, Object outputs) {
    ScanEvent in = (ScanEvent) cpkg;
    DataEncoder context = (DataEncoder) outputs;
    throw null;
  }
}
