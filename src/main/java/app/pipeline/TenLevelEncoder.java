/*
 * Implements Callback for TenFieldMessage values. When the class loads, it creates the shared
 * INSTANCE and builds ten ProtoField-annotated descriptors, tagged 1 to 10. Each builder after the
 * first is derived from the annotated descriptor of the one before, so the chain has to run in tag
 * order.
 */
package app.pipeline;

import androidx.activity.g_2;
import androidx.appcompat.widget.f1_2;
import app.proto.TagBuilder;
import app.data.ProtoField;
import app.descriptor.DescriptorHelper;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;

public final class TenLevelEncoder implements Callback {
  /**
   * Assigned once by the static initializer, which the JVM runs a single time when the class is
   * initialized.
   */
  public static final TenLevelEncoder INSTANCE;

  static {
    final TenLevelEncoder tenLevelEncoder = new TenLevelEncoder();
    INSTANCE = tenLevelEncoder;
    // Builds the tagged field properties 1 to 10 in turn.
    TagBuilder builder1 = new TagBuilder(3);
    builder1.tag = 1;
    // Builders 2 to 10 come from g_2.c, which is passed the previous annotated descriptor and 3.
    // Each tag is set before that builder's build() call, so builder 5, for example, gets tag 5
    // before its own build().
    TagBuilder builder2 = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder1.build()), 3);
    builder2.tag = 2;
    TagBuilder builder3 = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder2.build()), 3);
    builder3.tag = 3;
    TagBuilder builder4 = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder3.build()), 3);
    builder4.tag = 4;
    TagBuilder builder5 = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder4.build()), 3);
    builder5.tag = 5;
    TagBuilder builder6 = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder5.build()), 3);
    builder6.tag = 6;
    TagBuilder builder7 = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder6.build()), 3);
    builder7.tag = 7;
    TagBuilder builder8 = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder7.build()), 3);
    builder8.tag = 8;
    TagBuilder builder9 = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder8.build()), 3);
    builder9.tag = 9;
    TagBuilder builder10 = g_2.c(DescriptorHelper.annotate(ProtoField.class, builder9.build()), 3);
    builder10.tag = 10;
    // The tenth descriptor goes to f1_2.c rather than seeding another builder.
    f1_2.c(DescriptorHelper.annotate(ProtoField.class, builder10.build()));
  }

  @Override
  public final void encode(
      final Object obj,
      final Object obj2) {
    // Both casts throw ClassCastException unless the caller passes a TenFieldMessage and a
    // DataEncoder.
    final TenFieldMessage objEntity = (TenFieldMessage) obj;
    final DataEncoder dataEncoder = (DataEncoder) obj2;
    throw null;
  }
}
