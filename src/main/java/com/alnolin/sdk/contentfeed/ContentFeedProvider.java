/*
 * Serves feed data from local SQLite tables and decides on each query whether to start a
 * background fetch that will refresh them. A URI is matched to a FeedRoute, and each of query,
 * insert, update and delete switches on that route. Item queries read cached rows at once, then
 * may mark the cache key as loading in the shared ResourceCache and enqueue a ContentFeedService
 * request. Inserts into PAGES and HANGERS mark a key loaded and notify the URI that the query
 * cursors watch. Report items are written to both this database and the activity feed database.
 */
package com.alnolin.sdk.contentfeed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.alnolin.sdk.contentfeed.ContentFeedContract.FeedUris;
import com.alnolin.sdk.contentfeed.db.ContentFeedDbHelper;
import com.alnolin.sdk.contentfeed.uri.FeedItemTagsUri;
import com.alnolin.sdk.contentfeed.uri.FeedItemsUri;
import com.alnolin.sdk.contentfeed.uri.HangerItemsUri;
import com.alnolin.sdk.contentfeed.uri.MyFeedItemsUri;
import com.alnolin.sdk.contentfeed.uri.RelatedFeedItemsUri;
import com.alnolin.sdk.core.ResourceCache;
import com.alnolin.sdk.core.UriRouter;
import com.alnolin.sdk.core.db.DatabaseInserter;
import com.alnolin.sdk.core.request.FeedRequestParams;
import com.alnolin.sdk.social.activities.ActivityFeedContract.ActivityFeedUris;
import com.alnolin.sdk.social.activities.db.ActivityFeedDbHelper;

import java.util.Calendar;

public class ContentFeedProvider extends ContentProvider {

    /**
     * Maps each contract URI to a route; FEED_ITEM_TAGS matches one path segment after the feed
     * items URI followed by "/tags".
     */
    static final UriRouter<FeedRoute> uriMatcher = UriRouter.UriRouterBuilder
            .create("com.alnolin.common.legolife.contentfeed", FeedRoute.class)
            .add(FeedUris.FEED_ITEMS_URI, FeedRoute.FEED_ITEMS)
            .addWithPath(FeedUris.FEED_ITEMS_URI, "/*/tags", FeedRoute.FEED_ITEM_TAGS)
            .add(FeedUris.MY_FEED_ITEMS_URI, FeedRoute.MY_FEED_ITEMS)
            .add(FeedUris.RELATED_FEED_ITEMS_URI, FeedRoute.RELATED_FEED_ITEMS)
            .add(FeedUris.PAGES_URI, FeedRoute.PAGES)
            .add(FeedUris.TAGS_URI, FeedRoute.TAGS)
            .add(FeedUris.TAGS_MAP_URI, FeedRoute.TAGS_MAP)
            .add(FeedUris.PAGE_RANKS_URI, FeedRoute.PAGE_RANK)
            .add(FeedUris.REQUEST_CACHE_URI, FeedRoute.REQUEST_CACHE)
            .add(FeedUris.HANGER_ITEMS_URI, FeedRoute.HANGER_ITEMS)
            .add(FeedUris.HANGERS_URI, FeedRoute.HANGERS)
            .add(FeedUris.REPORT_ITEMS_URI, FeedRoute.REPORT_ITEMS)
            .build();

    private ContentFeedDbHelper dbHelper;
    private ActivityFeedDbHelper activityDbHelper;
    /**
     * In-memory record of loading, loaded and expiry state per cache key and of active root keys;
     * it starts empty whenever the provider object is created.
     */
    private ResourceCache resourceCache = new ResourceCache();

    @Override
    public boolean onCreate() {
        dbHelper = new ContentFeedDbHelper(getContext(), "ContentFeedDb");
        // The activity feed database is opened here only so report items can be mirrored into its
        // ReportItemsTable.
        activityDbHelper = new ActivityFeedDbHelper(getContext(), "ActivityFeedDb");
        return true;
    }

    /**
     * Synchronized so the shouldFetch check and the markLoading that follows it cannot interleave
     * with another call and enqueue the same request twice.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        new StringBuilder("ContentFeedProvider received requesturi: ").append(uri.toString());

        final FeedRoute route = uriMatcher.match(uri);

        switch (route) {
            case FEED_ITEMS: {
                FeedItemsUri feedUri = FeedItemsUri.parse(uri);
                if (feedUri.isValid()) {
                    // A next-batch request returns only the one-row status cursor from
                    // queryNextBatch, not feed rows.
                    if (feedUri.loadNextBatch) {
                        return queryNextBatch(feedUri);
                    }

                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    // A null user becomes an empty string, so the report filter compares reporter
                    // ids against ''.
                    SQLiteQueryBuilder builder = buildFeedItemsQuery(
                            feedUri.getCacheKey(),
                                feedUri.userId == null ? "" : String.valueOf(feedUri.userId)
                    );

                    // Rows follow the insertion order of their page-rank rows; a limit of 0 or
                    // less passes "", which SQLiteQueryBuilder treats as no LIMIT, while a limit
                    // of 20 becomes LIMIT 20.
                    Cursor c = builder.query(db, feedItemColumns(), null, null, null, null, "PageRanksTable._id", feedUri.limit > 0 ? String.valueOf(feedUri.limit) : "");
                    // The fetch is decided after the local query, so the caller gets the cached
                    // rows now and new rows arrive through the notification URI.
                    if(shouldFetch(feedUri)) {
                        // Marked before enqueueing so a re-query made before the response arrives
                        // sees isLoading and does not enqueue again.
                        resourceCache.markLoading(feedUri.getCacheKey());
                        ContentFeedService.enqueueRelatedItemsRequest(getContext(), feedUri.getRootKey(), feedUri.getCacheKey(), feedUri.getResourceUrl(), feedUri.feedItemIds, feedUri.groupTags, feedUri.offset, feedUri.count, feedUri.forceRefresh);
                    }
                    // A forced refresh watches REFRESH_URI; otherwise the cursor watches the cache
                    // key, the URI that a PAGES insert notifies when its ResourceUrl equals this
                    // key.
                    c.setNotificationUri(getContext().getContentResolver(),
                            feedUri.forceRefresh ? FeedUris.REFRESH_URI : Uri.parse(feedUri.getCacheKey()));
                    return c;
                }
                break;
            }
            case MY_FEED_ITEMS: {
                MyFeedItemsUri feedUri = MyFeedItemsUri.parse(uri);
                if (feedUri.isValid()){
                    if(feedUri.loadNextBatch){
                        return queryNextBatch(feedUri);
                    }

                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    // Same join and report filter as FEED_ITEMS; this route then enqueues through
                    // enqueueFeedItemsRequest.
                    SQLiteQueryBuilder builder = buildFeedItemsQuery(feedUri.getCacheKey(), String.valueOf(feedUri.userId));

                    Cursor c = builder.query(db, feedItemColumns(), null, null, null, null, "PageRanksTable._id", feedUri.limit > 0 ? String.valueOf(feedUri.limit) : "");
                    if(shouldFetch(feedUri)) {
                        resourceCache.markLoading(feedUri.getCacheKey());
                        ContentFeedService.enqueueFeedItemsRequest(getContext(), feedUri.getRootKey(), feedUri.getCacheKey(), feedUri.getResourceUrl(), feedUri.groupTags, feedUri.offset, feedUri.count, feedUri.forceRefresh);
                    }

                    c.setNotificationUri(getContext().getContentResolver(),
                            feedUri.forceRefresh ? FeedUris.REFRESH_URI : Uri.parse(feedUri.getCacheKey()));

                    return c;
                }
                break;
            }
            case RELATED_FEED_ITEMS: {
                RelatedFeedItemsUri feedUri = RelatedFeedItemsUri.parse(uri);
                if (feedUri.isValid()) {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    SQLiteQueryBuilder builder = buildFeedItemsQuery(feedUri.getCacheKey(), String.valueOf(feedUri.userId));

                    // Unlike the other item routes, there is no ORDER BY and no LIMIT, so SQL
                    // gives no fixed row order.
                    Cursor c = builder.query(db, feedItemColumns(), null, null, null, null, null, null);
                    if(shouldFetch(feedUri)) {
                        resourceCache.markLoading(feedUri.getCacheKey());
                        ContentFeedService.enqueueMyFeedRequest(getContext(), feedUri.getRootKey(), feedUri.getCacheKey(), feedUri.feedItemId.toString(), feedUri.groupTagId, feedUri.getResourceUrl(), feedUri.groupTags, feedUri.forceRefresh);
                    }
                    c.setNotificationUri(getContext().getContentResolver(),
                            feedUri.forceRefresh ? FeedUris.REFRESH_URI : Uri.parse(feedUri.getCacheKey()));

                    return c;
                }
                break;
            }
            case FEED_ITEM_TAGS: {
                // Tags are read without a validity check, fetch or notification URI, so this
                // cursor is not re-queried when the tables change.
                FeedItemTagsUri feedUri = new FeedItemTagsUri(uri);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
                builder.setTables("TagsMapTable INNER JOIN TagsTable ON TagsMapTable.TagId = TagsTable.TagId");
                // sqlEscapeString quotes the item id as a SQL string literal.
                builder.appendWhere("TagsMapTable.FeedItemId = " + DatabaseUtils.sqlEscapeString(String.valueOf(feedUri.feedItemId)));
                return builder.query(db, new String[] { "TagId",
                        "Title", "Name", "Image", "Protected" }, null, null, null, null, null);
            }
            case HANGER_ITEMS: {
                HangerItemsUri feedUri = HangerItemsUri.parse(uri);
                if (feedUri.isValid()) {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
                    builder.setTables("HangerItemsTable LEFT JOIN ReportItemsTable ON ReportItemsTable.ReportItemId = HangerItemsTable.Id");
                    // A hanger item is hidden only when this user reported it, the report has not
                    // expired and its DismissState is 2; a null user is compared as ''.
                    builder.appendWhere("CacheKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(feedUri.getCacheKey())) + " AND ("
                            + "ReportItemsTable.ReporterUserId is null OR "
                            + "ReportItemsTable.ReporterUserId != " + DatabaseUtils.sqlEscapeString(String.valueOf(feedUri.userId == null ? "" : feedUri.userId)) + " OR "
                            + "ReportItemsTable.ExpirationDate < " + Calendar.getInstance().getTimeInMillis() + " OR "
                            + "ReportItemsTable.DismissState != 2)");
                    // A null projection returns every column of both joined tables.
                    Cursor c = builder.query(db, null, null, null, null, null, null, feedUri.limit > 0 ? String.valueOf(feedUri.limit) : "");

                    if(shouldFetch(feedUri)) {
                        resourceCache.markLoading(feedUri.getCacheKey());
                        // The service chooses between two request types depending on whether
                        // userId is null.
                        ContentFeedService.enqueueUserFeedRequest(getContext(), feedUri.getRootKey(), feedUri.getCacheKey(), feedUri.userId, feedUri.getResourceUrl(), feedUri.groupTags, feedUri.forceRefresh);
                    }

                    c.setNotificationUri(getContext().getContentResolver(),
                            feedUri.forceRefresh ? FeedUris.REFRESH_URI : Uri.parse(feedUri.getCacheKey()));

                    return c;
                }
                break;
            }
        }

        // Reached for routes without a query case and for parsed URIs that fail isValid.
        throw new UnsupportedOperationException("Query not supported for uri: " + uri.toString());
    }

    /**
     * A forced refresh fetches even if a load is already running; otherwise the root must be
     * active, the key not loading and its entry expired. Example: not forced, root active, not
     * loading, expired gives true; the same case while loading gives false.
     */
    private boolean shouldFetch(FeedRequestParams params) {
        return  params.forceRefresh || (resourceCache.isActiveRoot(params.getRootKey()) && !resourceCache.isLoading(params.getCacheKey()) && resourceCache.isExpired(params.getCacheKey()));
    }

    /**
     * Returns true when a load is already running or has just been started, and false when no page
     * row exists or its NextBatchUrl is empty.
     */
    private Cursor queryNextBatch(FeedRequestParams uri) {
        final String resourceUrl = uri.getCacheKey();

        if (resourceCache.isLoading(resourceUrl)) {
            return createLoadingCursor(true);
        }

        // Looks up the PagesTable row whose ResourceUrl equals the cache key, so pages must be
        // stored under their cache key for paging to find them.
        Cursor nextBatchCursor = queryNextBatchUrl(uri);

        // The finally closes the lookup cursor on the early return too.
        try {
            if (nextBatchCursor.moveToFirst()) {
                final String nextBatchUrl = nextBatchCursor.getString(nextBatchCursor.getColumnIndex("NextBatchUrl"));
                if (!TextUtils.isEmpty(nextBatchUrl)) {
                    // Later next-batch calls for this key return the loading cursor until the key
                    // is no longer marked as loading.
                    resourceCache.markLoading(uri.getCacheKey());
                    ContentFeedService.enqueueKeyedRequest(getContext(), uri.getRootKey(), uri.getCacheKey(), nextBatchUrl);

                    return createLoadingCursor(true);
                }
            }
        } finally {
            nextBatchCursor.close();
        }

        return createLoadingCursor(false);
    }

    /**
     * One result row is produced per matching report row. A row is kept when there is no report,
     * the report has expired, another user reported an item this user has not reported, or this
     * user reported it and DismissState is not 2. So an unexpired report by this user with
     * DismissState 2 hides the item from every joined row. IS and IS NOT compare NULLs as values,
     * so a missing report row or an empty user id still gives true or false rather than NULL.
     */
    private static SQLiteQueryBuilder buildFeedItemsQuery(String cacheKey, String userId) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("FeedItemsTable INNER JOIN PageRanksTable ON "
                + "PageRanksTable.FeedItemId = FeedItemsTable.FeedItemId"
                 + " LEFT JOIN ReportItemsTable ON "
                + "ReportItemsTable.ReportItemId = FeedItemsTable.FeedItemId");
        // appendWhere opens a parenthesis that the builder closes, so ") AND (" splits the clause in two groups
        builder.appendWhere("PageRanksTable.CacheKey = " + DatabaseUtils.sqlEscapeString(String.valueOf(cacheKey)) + ") AND "
                + "(ReportItemsTable.ReporterUserId is null OR "
                + "ReportItemsTable.ExpirationDate < " + Calendar.getInstance().getTimeInMillis() + " OR "
                + "(ReportItemsTable.ReporterUserId is not " + DatabaseUtils.sqlEscapeString(userId)
                + " AND ReportItemsTable.ReportItemId NOT IN ("
                + "SELECT ReportItemsTable.ReportItemId"
                + " FROM ReportItemsTable"
                + " WHERE ReportItemsTable.ReporterUserId is " + DatabaseUtils.sqlEscapeString(userId) + ")) OR "
                + "(ReportItemsTable.ReporterUserId is " + DatabaseUtils.sqlEscapeString(userId)
                + " AND ReportItemsTable.DismissState IS NOT 2)");
        return builder;
    }

    /**
     * FeedItemId is in both FeedItemsTable and PageRanksTable, so it is qualified to avoid an
     * ambiguous column; DismissState and ReportReason come from the left-joined report table and
     * are null when an item has no report.
     */
    private static String[] feedItemColumns()
    {
        return new String[] {
                "PageRanksTable._id",
                "FeedItemsTable.FeedItemId",
                "Title",
                "Description",
                "Updated",
                "PrimaryImageUrl",
                "PrimaryImageWidth",
                "PrimaryImageHeight",
                "ThumbnailUrl",
                "ThumbnailWidth",
                "ThumbnailHeight",
                "FeedItemType",
                "ChallengeType",
                "RankingScore",
                "IsRecommendation",
                "IsPopular",
                "RecommendationId",
                "IsPromotion",
                "PromotionId",
                "AuthorUserId",
                "AuthorDisplayName",
                "AuthorAvatar",
                "SocialVotes",
                "SocialLikes",
                "SocialCommentsInclLegoLanguage",
                "SocialViews",
                "DetailsUrl",
                "ThemeTitle",
                "ThemeThumbnailUrl",
                "ThemeThumbnailWidth",
                "ThemeThumbnailHeight",
                "ThemePrimaryImageUrl",
                "ThemePrimaryImageWidth",
                "ThemePrimaryImageHeight",
                "ThemeBannerImageUrl",
                "ThemeBannerImageWidth",
                "ThemeBannerImageHeight",
                "AssetCount",
                "BoxLogoUrl",
                "BoxLogoWidth",
                "BoxLogoHeight",
                "GroupTagId",
                "DismissState",
                "ReportReason",
        };
    }

    /**
     * Synchronized together with query, so writes to the ResourceCache and the tables do not
     * overlap reads.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        final FeedRoute route = uriMatcher.match(uri);

        switch (route) {
            default:
                throw new UnsupportedOperationException("Insert called with invalid request uri!");
            case FEED_ITEMS: {
                long id = DatabaseInserter.with(db).insertOrUpdate("FeedItemsTable", values, "FeedItemId");

                return ContentUris.withAppendedId(FeedUris.FEED_ITEMS_URI, id);
            }
            case HANGER_ITEMS: {
                long id = DatabaseInserter.with(db).insertOrUpdateByKeys("HangerItemsTable", values, "Id", "HangerListId");
                // Marks the row's CacheKey as loaded for each item, but sends no notification;
                // observers are notified by the HANGERS insert.
                resourceCache.markLoaded(values.getAsString("CacheKey"));

                return ContentUris.withAppendedId(FeedUris.HANGER_ITEMS_URI, id);
            }
            case PAGE_RANK: {
                // A plain insert adds a new rank row each time, and its _id sets the order used by
                // the item queries.
                long id = db.insert("PageRanksTable", null, values);

                return ContentUris.withAppendedId(FeedUris.PAGE_RANKS_URI, id);
            }
            case TAGS: {
                // CONFLICT_IGNORE skips a row that breaks a constraint instead of failing the
                // insert.
                long id = db.insertWithOnConflict("TagsTable", null, values, SQLiteDatabase.CONFLICT_IGNORE);

                return ContentUris.withAppendedId(FeedUris.TAGS_URI, id);
            }
            case TAGS_MAP: {
                long id = db.insertWithOnConflict("TagsMapTable", null, values, SQLiteDatabase.CONFLICT_IGNORE);

                return ContentUris.withAppendedId(FeedUris.TAGS_MAP_URI, id);
            }
            case REPORT_ITEMS: {
                SQLiteDatabase activityDb = activityDbHelper.getWritableDatabase();
                // The report goes into both databases so feed and activity queries can each filter
                // on it; the returned id comes from the content feed database.
                long idReport = db.insert("ReportItemsTable", null, values);
                activityDb.insert("ReportItemsTable", null, values);

                notifyReportItemsChanged();

                return ContentUris.withAppendedId(FeedUris.REPORT_ITEMS_URI, idReport);
            }
            case PAGES: {
                // IsForceRefresh must be present, since unboxing a missing Boolean throws, and it
                // is removed so it is not written to the table.
                boolean forceRefresh = values.getAsBoolean("IsForceRefresh");
                values.remove("IsForceRefresh");

                long id = DatabaseInserter.with(db).insertOrUpdate("PagesTable", values, "ResourceUrl");

                final String resourceUrl = values.getAsString("ResourceUrl");
                // Marks the key as loaded before notifying, so a cursor that re-queries because of
                // the notification can start a new fetch when the key is expired.
                resourceCache.markLoaded(resourceUrl);

                // These targets match the URIs the query cursors watch, REFRESH_URI for forced
                // loads and the cache key otherwise.
                getContext().getContentResolver().notifyChange(
                        forceRefresh ? FeedUris.REFRESH_URI : Uri.parse(resourceUrl), null);

                return ContentUris.withAppendedId(FeedUris.PAGES_URI, id);
            }
            case HANGERS: {
                boolean forceRefresh = values.getAsBoolean("IsForceRefresh");
                values.remove("IsForceRefresh");

                final String resourceUrl = values.getAsString("ResourceUrl");
                long id = DatabaseInserter.with(db).insertOrUpdate("HangersTable", values, "ResourceUrl");
                resourceCache.markLoaded(resourceUrl);

                getContext().getContentResolver().notifyChange(
                        forceRefresh ? FeedUris.HANGERS_REFRESH_URI : Uri.parse(resourceUrl), null);

                return ContentUris.withAppendedId(FeedUris.HANGERS_URI, id);
            }
            case REQUEST_CACHE:
            {
                // Only updates the in-memory expiry map, which isExpired reads; nothing is written
                // to a database, and "expires" must be present or unboxing throws.
                final String cacheKey = values.getAsString("cacheKey");
                long expires = values.getAsLong("expires");

                resourceCache.expirations.put(cacheKey, expires);
                return Uri.parse(cacheKey);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Only REPORT_ITEMS can be updated; the same selection is applied to both databases.
     */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        final FeedRoute route = uriMatcher.match(uri);

        switch (route){
            case REPORT_ITEMS: {
                SQLiteDatabase activityDb = activityDbHelper.getWritableDatabase();
                // The returned count is for ContentFeedDb only.
                int affectedRowsContent = db.update("ReportItemsTable", values, selection, selectionArgs);
                activityDb.update("ReportItemsTable", values, selection, selectionArgs);

                notifyReportItemsChanged();

                return  affectedRowsContent;
            }
            default:{
                throw new UnsupportedOperationException("Not yet implemented");
            }
        }
    }

    /** Every feed URI is notified so open cursors re-query and apply the changed reports. */
    private void notifyReportItemsChanged() {
        getContext().getContentResolver().notifyChange(FeedUris.FEED_ITEMS_URI, null);
        getContext().getContentResolver().notifyChange(FeedUris.MY_FEED_ITEMS_URI, null);
        getContext().getContentResolver().notifyChange(FeedUris.RELATED_FEED_ITEMS_URI, null);
        getContext().getContentResolver().notifyChange(ActivityFeedUris.ACTIVITY_DETAILS_URI, null);
        getContext().getContentResolver().notifyChange(ActivityFeedUris.USER_ACTIVITIES_URI, null);
        getContext().getContentResolver().notifyChange(ActivityFeedUris.ACTIVITY_FEED_URI, null);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        // PAGE_RANK and HANGER_ITEMS delete with the caller's selection and send no notification;
        // a null selection deletes all rows.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        final FeedRoute route = uriMatcher.match(uri);

        switch (route){
            case PAGE_RANK:
                return db.delete("PageRanksTable", selection, selectionArgs);
            case HANGER_ITEMS:
                return db.delete("HangerItemsTable", selection, selectionArgs);
            case REPORT_ITEMS:
                SQLiteDatabase activityDb = activityDbHelper.getWritableDatabase();
                // Deleted from both databases so they stay in step; the count returned is for the
                // content feed database only.
                activityDb.delete("ReportItemsTable", selection, selectionArgs);
                int affectedRows = db.delete("ReportItemsTable", selection, selectionArgs);

                notifyReportItemsChanged();

                return affectedRows;
            default:
                throw new UnsupportedOperationException("Uri not supported");
        }
    }

    /**
     * The cache key is bound as a parameter, not concatenated; the caller closes the cursor.
     */
    private Cursor queryNextBatchUrl(FeedRequestParams params)
    {
            return dbHelper
                    .getWritableDatabase()
                    .query(
                            "PagesTable",
                            new String[]{"NextBatchUrl"},
                            "ResourceUrl=?",
                            new String[]{params.getCacheKey()},
                            null,
                            null,
                            null
                    );
    }

    // Single-row cursor telling the caller whether a next batch is being loaded
    private static Cursor createLoadingCursor(boolean isLoading)
    {
        String[] columns = {"isloadingnextbatch"};
        // The single column holds the text "true" or "false".
        String[] values = {String.valueOf(isLoading)};
        MatrixCursor mc = new MatrixCursor(columns);
        mc.addRow(values);
        return mc;
    }

    /**
     * Each of query, insert, update and delete handles only some of these routes.
     */
    enum FeedRoute {
        FEED_ITEMS,
        FEED_ITEM_TAGS,
        RELATED_FEED_ITEMS,
        MY_FEED_ITEMS,
        TAGS,
        TAGS_MAP,
        PAGES,
        PAGE_RANK,
        REQUEST_CACHE,
        FEED_ITEMS_BY_TYPE,
        HANGER_ITEMS,
        HANGERS,
        REPORT_ITEMS
    }
}
