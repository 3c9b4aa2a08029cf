/*
 * Abstract base joining a BinderStub with the DetectorCreator interface, plus a DEFAULT_MODE
 * constant fixed at 0.
 */
package app.data;

public abstract class BaseDetector extends BinderStub implements DetectorCreator
{
    public static final int DEFAULT_MODE;
    
    static {
        DEFAULT_MODE = 0;
    }
}
