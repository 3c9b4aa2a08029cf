/*
 * Entry point that the component is cast to for filling ContentFeedActivity's fields.
 */
package feed2;

import com.alnolin.common.legolife.feature.feed.ContentFeedActivity;

public interface FeedActivityInjector {
   void injectContentFeedActivity(ContentFeedActivity contentFeedActivity);
}
