/*
 * Implements Callback for OneFieldMessageA values. When the class loads, it creates the shared
 * INSTANCE and builds a single ProtoField-annotated descriptor with tag 1, which it passes to
 * f1_2.c.
 */
package app.pipeline;

import androidx.appcompat.widget.f1_2;
import app.proto.TagBuilder;
import app.data.ProtoField;
import app.descriptor.DescriptorHelper;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;

public final class OneLevelEncoderA implements Callback {
  public static final OneLevelEncoderA INSTANCE;

  static {
    final OneLevelEncoderA oneLevelEncoderA = new OneLevelEncoderA();
    INSTANCE = oneLevelEncoderA;
    // Builds the single tagged field property.
    TagBuilder builder1 = new TagBuilder(3);
    // The tag is set between construction and build().
    builder1.tag = 1;
    f1_2.c(DescriptorHelper.annotate(ProtoField.class, builder1.build()));
  }

  @Override
  public final void encode(
      final Object obj,
      final Object obj2) {
    // Both casts throw ClassCastException unless the caller passes a OneFieldMessageA and a
    // DataEncoder.
    final OneFieldMessageA objEntity = (OneFieldMessageA) obj;
    final DataEncoder dataEncoder = (DataEncoder) obj2;
    throw null;
  }
}
