/*
 * Singleton callback that encodes a Map.Entry by writing its key and then its value to the
 * DataEncoder under the two MapEntryFields descriptors.
 */
package app.data;

import app.data.fields.Callback;
import app.data.fields.DataEncoder;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements Callback {
    public static final MapEntryEncoder INSTANCE;

    static {
        INSTANCE = new MapEntryEncoder();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        DataEncoder encoder = (DataEncoder) context;
        Charset charset = MapEntryFields.CHARSET;
        // The key is written first, so an IOException here stops the method before the value is
        // written.
        encoder.encodeValue(MapEntryFields.KEY_FIELD, entry.getKey());
        encoder.encodeValue(MapEntryFields.VALUE_FIELD, entry.getValue());
    }
}
