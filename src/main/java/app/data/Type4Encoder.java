package app.data;

import androidx.appcompat.widget.f1_2;
import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import builders.FieldDescriptorBuilder;
import helpers.StateNames;

/**
 * Encoder for Type3Message, shared through INSTANCE.
 */
public final class Type4Encoder implements Callback {
    public static final Type4Encoder INSTANCE = new Type4Encoder();

    static {
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder(2);
        builder.tag = 1;
        f1_2.c(StateNames.withProperty(ProtoField.class, builder.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        Type3Message message = (Type3Message) value;
        DataEncoder encoder = (DataEncoder) context;
        throw null;
    }
}
