/*
 * Implements Callback for TwoFieldMessageB values. When the class loads, it creates the shared
 * INSTANCE and builds two ProtoField-annotated descriptors, tagged 1 and 2, the second chained
 * from the first.
 */
package app.pipeline;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.proto.TagBuilder;
import app.data.ProtoField;
import app.descriptor.DescriptorHelper;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;

public final class TwoLevelEncoderB implements Callback {
  public static final TwoLevelEncoderB INSTANCE;

  static {
    final TwoLevelEncoderB twoLevelEncoderB = new TwoLevelEncoderB();
    INSTANCE = twoLevelEncoderB;
    // Builds the tagged field properties 1 and 2 in turn.
    TagBuilder builder1 = new TagBuilder(3);
    builder1.tag = 1;
    // Builder 2 comes from g_2.c, which is passed the first annotated descriptor and 3. Its tag is
    // set before build().
    TagBuilder builder2 = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder1.build()), 3);
    builder2.tag = 2;
    // The second descriptor goes to f1_2.c rather than seeding another builder.
    f1_2.c(DescriptorHelper.annotate(ProtoField.class, builder2.build()));
  }

  @Override
  public final void encode(
      final Object obj,
      final Object obj2) {
    // Both casts throw ClassCastException unless the caller passes a TwoFieldMessageB and a
    // DataEncoder.
    final TwoFieldMessageB objEntity = (TwoFieldMessageB) obj;
    final DataEncoder dataEncoder = (DataEncoder) obj2;
    throw null;
  }
}
