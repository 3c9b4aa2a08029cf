/*
 * Declares the injection method that the activity's generated component is cast to in order to
 * inject the feed configuration activity.
 */
package app.feed;

import com.alnolin.common.legolife.infrastructure.configuration.FeedConfigurationActivity;

public interface ActivityInjector {
    void inject(FeedConfigurationActivity fca);
}
