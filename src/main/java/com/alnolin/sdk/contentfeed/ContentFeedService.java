/*
 * Runs feed requests off the main thread: each static enqueue method builds a FeedRequest, puts it
 * in an Intent as a parcelable extra and starts this IntentService. The service's worker thread
 * unparcels the request and executes it against the injected FeedRepository. Injection happens in
 * onCreate, before any intent is handled, and IntentService handles queued intents one at a time.
 */
package com.alnolin.sdk.contentfeed;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alnolin.common.legolife.infrastructure.di.ComponentHolder;
import com.alnolin.sdk.contentfeed.request.CacheKeyRequest;
import com.alnolin.sdk.contentfeed.request.FeedItemsRequest;
import com.alnolin.sdk.contentfeed.request.FeedRequest;
import com.alnolin.sdk.contentfeed.request.MyFeedRequest;
import com.alnolin.sdk.contentfeed.request.RelatedItemsRequest;
import com.alnolin.sdk.contentfeed.request.UserFeedRequest;
import com.alnolin.sdk.contentfeed.request.UserFeedWithAuthorRequest;

import java.util.List;
import java.util.UUID;

public class ContentFeedService extends IntentService {

    /**
     * Set by the dependency component in onCreate; it is null until then.
     */
    public FeedRepository feedRepository;

    public ContentFeedService() {
        super("ContentFeedService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after super.onCreate and before any intent is delivered, so onHandleIntent always
        // sees the injected repository.
        ComponentHolder
                .getComponent(getApplicationContext())
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {

            // The extra key must match the one startRequest writes.
            FeedRequest request = intent.getParcelableExtra("com.alnolin.sdk.contentfeed.extra.ACTION_PARCEL");

            new StringBuilder("ContentFeedService received request: ").append(request.getName());

            request.execute(feedRepository);
        }
    }

    private static void startRequest(Context context, FeedRequest request) {
        new StringBuilder("ContentFeedService starting request: ").append(request.getName());

        Intent intent = new Intent(context, ContentFeedService.class);
        // The request travels as a Parcelable, so it is rebuilt from its parcel in the service,
        // not shared as the same object.
        intent.putExtra("com.alnolin.sdk.contentfeed.extra.ACTION_PARCEL", request);
        context.startService(intent);
    }

    public static void enqueueFeedItemsRequest(Context context, UUID rootKey, String cacheKey, String resourceUrl,
                                               List<String> groupTags, int offset, int count, boolean forceRefresh){
        startRequest(context, FeedItemsRequest.create(rootKey, cacheKey, resourceUrl, groupTags, offset, count, forceRefresh));
    }

    public static void enqueueRelatedItemsRequest(Context context, UUID rootKey, String cacheKey, String resourceUrl,
                                                  List<UUID> feedItemIds, List<String> groupTags, int offset, int count, boolean forceRefresh){
        startRequest(context, RelatedItemsRequest.create(rootKey, cacheKey, resourceUrl, feedItemIds, groupTags, offset, count, forceRefresh));
    }

    public static void enqueueMyFeedRequest(Context context, UUID rootKey, String cacheKey,
                                            String resourceUrl, String groupTagId, String authorId, List<String> groupTags, boolean forceRefresh){
        startRequest(context, MyFeedRequest.create(rootKey, cacheKey, resourceUrl, groupTagId, authorId, groupTags, forceRefresh));
    }

    public static void enqueueKeyedRequest(Context context, UUID rootKey, String requestName,
                                           String url){
        startRequest(context, CacheKeyRequest.create(rootKey, requestName, url));
    }

    public static void enqueueUserFeedRequest(Context context, UUID rootKey, String cacheKey,
                                              UUID userId, String resourceUrl, List<String> groupTags, boolean forceRefresh){
        // A null userId selects the request type that takes no author; otherwise the user id is
        // passed as the author.
        if (userId == null) {
            startRequest(context, UserFeedRequest.create(rootKey, cacheKey, resourceUrl, groupTags, forceRefresh));
        }
        else {
            startRequest(context, UserFeedWithAuthorRequest.create(rootKey, cacheKey, userId, resourceUrl, groupTags, forceRefresh));
        }

    }
}
