package app.databinding;

import com.alnolin.common.legolife.LEGOLifeApplication;

/**
 * Performs initialization for the application.
 */

public interface AppInitializer {

    /**
     * Implementations receive the application instance. Nothing here fixes call order or
     * threading.
     */
    void initialize(LEGOLifeApplication app);

}
