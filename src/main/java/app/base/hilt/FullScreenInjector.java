/*
 * Component contract through which FullScreenContextListener fills in a FullScreenMediaActivity's
 * dependencies.
 */
package app.base.hilt;

import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity;

public interface FullScreenInjector {
    void injectFullScreenMedia(FullScreenMediaActivity fullScreenMediaActivity);
}
