/*
 * Writes a long or an object value under a field descriptor; each call returns a DataEncoder.
 */
package app.data.fields;

import java.io.IOException;

public interface DataEncoder {

   DataEncoder encodeLong(FieldDescriptor descriptor, long value) throws IOException;

   DataEncoder encodeValue(FieldDescriptor descriptor, Object value) throws IOException;
}
