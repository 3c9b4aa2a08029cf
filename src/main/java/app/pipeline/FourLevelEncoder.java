/*
 * Implements Callback for FourFieldMessage values. When the class loads, it creates the shared
 * INSTANCE and builds four ProtoField-annotated descriptors, tagged 1 to 4, each one chained from
 * the one before.
 */
package app.pipeline;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.proto.TagBuilder;
import app.data.ProtoField;
import app.descriptor.DescriptorHelper;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;

public final class FourLevelEncoder implements Callback {
  /**
   * Assigned once by the static initializer, which the JVM runs a single time when the class is
   * initialized.
   */
  public static final FourLevelEncoder INSTANCE;

  static {
    final FourLevelEncoder fourLevelEncoder = new FourLevelEncoder();
    INSTANCE = fourLevelEncoder;
    // Builds the tagged field properties 1 to 4 in turn.
    TagBuilder builder1 = new TagBuilder(3);
    builder1.tag = 1;
    // Builders 2 to 4 come from g_2.c, which is passed the previous annotated descriptor and 3.
    // Each tag is set before that builder's build() call.
    TagBuilder builder2 = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder1.build()), 3);
    builder2.tag = 2;
    TagBuilder builder3 = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder2.build()), 3);
    builder3.tag = 3;
    TagBuilder builder4 = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder3.build()), 3);
    builder4.tag = 4;
    // The fourth descriptor goes to f1_2.c rather than seeding another builder.
    f1_2.c(DescriptorHelper.annotate(ProtoField.class, builder4.build()));
  }

  @Override
  public final void encode(
      final Object obj,
      final Object obj2) {
    // Both casts throw ClassCastException unless the caller passes a FourFieldMessage and a
    // DataEncoder.
    final FourFieldMessage objEntity = (FourFieldMessage) obj;
    final DataEncoder dataEncoder = (DataEncoder) obj2;
    throw null;
  }
}
