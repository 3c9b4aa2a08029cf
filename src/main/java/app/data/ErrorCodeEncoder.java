/*
 * Encodes an ErrorCodeEvent by writing its errorCode field through the DataEncoder under a single
 * descriptor named errorCode. That descriptor is built once, in the static initializer, from a
 * ProtoField annotation with tag 1.
 */
package app.data;

import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeEncoder implements app.data.fields.Callback {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
    public static final app.data.fields.FieldDescriptor ERROR_CODE_DESCRIPTOR;

    static {
        app.proto.TagBuilder builder = new app.proto.TagBuilder(2);
        builder.tag = 1;
        HashMap map = app.descriptor.DescriptorHelper.annotate(ProtoField.class, builder.build());
        ERROR_CODE_DESCRIPTOR = new app.data.fields.FieldDescriptor("errorCode", com.google.android.gms.internal.mlkit_vision_barcode_bundled.r6_2.c(map));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Throws ClassCastException unless value is an ErrorCodeEvent.
        ErrorCodeEvent event = (ErrorCodeEvent) value;
        app.data.fields.DataEncoder encoder = (app.data.fields.DataEncoder) context;
        ErrorCode errorCode = event.errorCode;
        // A null errorCode is passed to encodeValue as it is; what happens next depends on the
        // encoder.
        encoder.encodeValue(ERROR_CODE_DESCRIPTOR, errorCode);
    }
}
