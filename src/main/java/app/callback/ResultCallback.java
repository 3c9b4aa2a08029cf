/*
 * Declares an empty generic callback interface that has no methods to implement.
 */
package app.callback;

public interface ResultCallback<T> {
}
