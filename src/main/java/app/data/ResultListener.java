/*
 * Callback interface that receives a Marker through onResult.
 */
package app.data;

public interface ResultListener
{
    void onResult(final Marker marker);
}
