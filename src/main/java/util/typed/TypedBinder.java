/*
 * Self-typed binder: bind pairs a Class with a callback accepting that type and returns T.
 */
package util.typed;

import app.data.fields.Callback;

public interface TypedBinder<T extends TypedBinder<T>>
{
    <U> T bind(Class<U> type, Callback<? super U> callback);
}
