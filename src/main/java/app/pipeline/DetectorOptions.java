/*
 * DetectorList's constructor reads isEnabled to decide whether it adds a LogTransport.
 */
package app.pipeline;

public abstract class DetectorOptions {
    public abstract int getMode();

    public abstract String getName();

    public abstract boolean isEnabled();
}
