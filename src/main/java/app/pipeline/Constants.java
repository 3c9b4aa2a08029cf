/*
 * VERSION is assigned in a static block, so it is not a compile-time constant and reading it
 * initializes this class.
 */
package app.pipeline;

import java.util.logging.Logger;

public final class Constants {
    public static final int VERSION;

    static {
        VERSION = 0;
        Logger.getLogger(Constants.class.getName());
    }
}
