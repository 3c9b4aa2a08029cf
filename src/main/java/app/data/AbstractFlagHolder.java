/*
 * Abstract SessionManager subtype implementing IRequestService; adds only FLAGS, a constant 0.
 */
package app.data;

public abstract class AbstractFlagHolder extends SessionManager implements IRequestService {
    public static final int FLAGS = 0;
}
