package app.data.fields;

import java.io.IOException;

/**
 * Writes one value of type T to the given context (a DataEncoder); registered per type, as with
 * TypedBinder.bind.
 */
public interface Callback<T> {

   void encode(Object value, Object context) throws IOException;
}
