/*
 * Serves categories, keys and comments from a local SQLite database through the content-provider
 * API, and starts background refreshes as a side effect of reads. Category and key queries start
 * CommentsService for the queried market when the shared RequestThrottle allows it, passing the
 * stored last-modified value. Comment queries enqueue QueryService commands for a fresh first page
 * or for the next batch. Insert and update store rows and cache metadata: the KEYBOARD_CACHE and
 * COMMENTS_CACHE updates set throttle expiries and save last-modified values and next-batch URLs.
 * Change notifications on the CATEGORIES, KEYS and COMMENTS URIs let cursors registered on them
 * reload. New pending comments are stored locally with PENDING status and sent through
 * QueryService.
 */
package com.alnolin.sdk.comments;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.alnolin.sdk.common.RequestThrottle;
import com.alnolin.sdk.common.UriRouter;
import com.alnolin.sdk.common.database.DatabaseInserter;
import com.alnolin.sdk.common.database.SelectionBuilder;
import com.alnolin.sdk.common.database.criteria.Criterion;
import com.alnolin.sdk.common.database.criteria.InCriterion;
import com.alnolin.sdk.comments.command.query.CommentsQueryBuilder;
import com.alnolin.sdk.comments.command.query.PendingCommentCommandBuilder;
import com.alnolin.sdk.comments.database.CommentsDatabase;
import com.alnolin.sdk.comments.model.ModerationStatus;
import com.alnolin.sdk.comments.model.PendingComment;
import com.alnolin.sdk.comments.model.SortOrder;
import com.alnolin.sdk.comments.query.CategoryQuery;
import com.alnolin.sdk.comments.query.CommentsContract;
import com.alnolin.sdk.comments.query.KeyQuery;
import com.alnolin.sdk.comments.query.PendingCommentRequest;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class CommentsProvider extends ContentProvider {

    /////////////////////////////////////
    // region URI MATCHING
    /////////////////////////////////////

    static final UriRouter<UriType> uriMatcher =
            UriRouter.UriRouterBuilder.create("com.alnolin.common.legolife.comments", UriType.class)
                    .add(ProviderContract.Uris.CATEGORIES, UriType.CATEGORIES)
                    .add(ProviderContract.Uris.CATEGORIES, "/#", UriType.CATEGORY)
                    .add(ProviderContract.Uris.KEYS, UriType.KEYS)
                    .add(ProviderContract.Uris.KEYBOARD_CACHE, UriType.KEYBOARD_CACHE)
                    .add(ProviderContract.Uris.USER_CATEGORY_VIEWS, UriType.USER_CATEGORY_VIEWS)
                    .add(ProviderContract.Uris.COMMENTS, UriType.COMMENTS)
                    .add(ProviderContract.Uris.COMMENTS_CACHE, UriType.COMMENTS_CACHE)
                    .add(ProviderContract.Uris.PENDING_COMMENTS, UriType.PENDING_COMMENTS)
                    .build();

    // endregion
    /////////////////////////////////////
    // region MEMBER VARIABLES
    /////////////////////////////////////

    private CommentsDatabase dbHelper;
    /**
     * Shared by every call on this provider instance; it holds per-key request marks and expiries
     * for markets, cache keys and next-batch URLs, and tracks query ids.
     */
    private RequestThrottle requestThrottle = new RequestThrottle();

    // endregion
    /////////////////////////////////////
    // region CONSTRUCTION AND INITIALIZATION
    /////////////////////////////////////

    @Override
    public boolean onCreate() {
        // Only the helper is created here; the database itself is opened lazily by each
        // getWritableDatabase call.
        dbHelper = new CommentsDatabase(getContext(), "CommentsDb");
        return true;
    }

    // endregion
    /////////////////////////////////////
    // region PROVIDER METHODS
    /////////////////////////////////////

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor;
        // Only CATEGORIES, KEYS and COMMENTS are readable; the caller's projection, selection and
        // sort order are ignored, and each branch builds its own.
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        String[] tableColumns;
        switch (uriMatcher.match(uri)) {
            case CATEGORIES:
                tableColumns = new String[]
                        {
                                "CategoryTable._id",
                                "CategoryTable.CategoryId",
                                "Name",
                                "Type",
                                "Locked",
                                "Updated",
                                "Market",
                                "StateSelectedUrl",
                                "StateSelectedWidth",
                                "StateSelectedHeight",
                                "StateUnSelectedUrl",
                                "StateUnSelectedWidth",
                                "StateUnSelectedHeight",
                                "ViewedDate"
                        };

                CategoryQuery categoryQuery = CategoryQuery.CategoryQueryParser.parse(uri);
                // A refresh is marked before the service starts, so further queries for the same
                // market are held back by the throttle until it allows them again.
                if (requestThrottle.shouldRequest(categoryQuery.getMarket())) {
                    requestThrottle.markRequested(categoryQuery.getMarket());
                    // This is null when the market has never been synced, and it is passed through
                    // to the service as is.
                    String lastModified = getLastModified(database, categoryQuery.getMarket());
                    CommentsService.start(getContext(), categoryQuery.getRequestId(), lastModified, categoryQuery.getMarket());
                }

                // Because of the left join, a category with no view row has a null UserId, so it
                // is always kept; with a user id, that user's view rows are kept too.
                Criterion criterion = Criterion.isNull("UserCategoryViewsTable.UserId");

                if (categoryQuery.userId != null) {
                    criterion = Criterion.or(
                            Criterion.eq("UserCategoryViewsTable.UserId", categoryQuery.userId.toString()),
                            criterion
                    );
                }

                // All conditions are combined with the builder's selection; only unlocked
                // categories of the queried market and type are returned.
                SelectionBuilder where = new SelectionBuilder()
                        .add(Criterion.eq("Market", categoryQuery.getMarket()))
                        .add(Criterion.eq("Type", categoryQuery.type.toString()))
                        .add(criterion)
                        .add(Criterion.eq("Locked", "0"));

                // The join supplies ViewedDate from the view table; a category viewed by several
                // users can appear once per matching view row.
                String tableName = "CategoryTable LEFT OUTER JOIN UserCategoryViewsTable ON CategoryTable.CategoryId=UserCategoryViewsTable.CategoryId";

                cursor = database.query(
                        tableName,
                        tableColumns,
                        where.selection.toSql(),
                        where.getSelectionArgs(),
                        null,
                        null,
                        null);

                // Inserts into USER_CATEGORY_VIEWS and KEYBOARD_CACHE updates notify this URI,
                // which refreshes the cursor.
                cursor.setNotificationUri(getContext().getContentResolver(), ProviderContract.Uris.CATEGORIES);

                return cursor;

            case KEYS:
                KeyQuery keyQuery = KeyQuery.KeyQueryParser.parse(uri);

                // The throttle is keyed by market, the same as for categories, so a category query
                // and a key query for one market share a single refresh.
                if (requestThrottle.shouldRequest(keyQuery.getMarket())) {
                    requestThrottle.markRequested(keyQuery.getMarket());
                    String lastModified = getLastModified(database, keyQuery.getMarket());
                    CommentsService.start(getContext(), keyQuery.getRequestId(), lastModified, keyQuery.getMarket());
                }

                tableColumns = new String[]{
                        "KeyTable._id",
                        "KeyId",
                        "Code",
                        "ImageUrl",
                        "ImageWidth",
                        "ImageHeight",
                        "KeyTable.CategoryId",
                        "CategoryTable.Type"};

                SelectionBuilder keyWhere = new SelectionBuilder()
                        .add(Criterion.eq("KeyTable.Market", keyQuery.getMarket()));

                // Both the key and its category must be unlocked when only unlocked keys are asked
                // for.
                if (keyQuery.onlyUnlocked) {
                    keyWhere.add(Criterion.eq("KeyTable.Locked", "0"))
                            .add(Criterion.eq("CategoryTable.Locked", "0"));
                }

                // The requested codes become one IN condition; when codes is null, keys are not
                // filtered by code.
                if (keyQuery.codes != null) {
                    List<String> codes = Arrays.asList(keyQuery.codes);
                    keyWhere.add(new InCriterion("Code", InCriterion.CriterionOperator.IN, codes));
                }

                if (keyQuery.type != null) {
                    keyWhere.add(Criterion.eq("CategoryTable.Type", keyQuery.type.toString()));
                }

                // The inner join drops keys whose category row is missing.
                String keyJoinTableName = "KeyTable INNER JOIN CategoryTable ON KeyTable.CategoryId=CategoryTable.CategoryId";

                cursor = database.query(
                        keyJoinTableName,
                        tableColumns,
                        keyWhere.selection.toSql(),
                        keyWhere.getSelectionArgs(),
                        null,
                        null,
                        null);

                cursor.setNotificationUri(getContext().getContentResolver(), ProviderContract.Uris.KEYS);
                return cursor;

            case COMMENTS:
                // The parsed contract selects one of three query types; all of them use the
                // contract's cache key to find the stored next-batch URL.
                CommentsContract commentsContract = CommentsContract.parse(uri);

                switch (commentsContract.getQueryType()) {
                    case NORMAL:
                        new StringBuilder()
                                .append("CommentsProvider - handleCommentsQuery() called with: uri = [")
                                .append(commentsContract.getUri())
                                .append("]");
                        new StringBuilder()
                                .append("CommentsProvider - handleCommentsQuery: Query id = ")
                                .append(commentsContract.getQueryId().toString());

                        // When trackQuery reports a stale query, no refetch happens and the cached
                        // rows below are returned unchanged.
                        boolean discoveredStaleQuery = requestThrottle.trackQuery(commentsContract.getQueryId());

                        if (!discoveredStaleQuery && requestThrottle.shouldRequest(commentsContract.getCacheKey())) {
                            requestThrottle.markRequested(commentsContract.getCacheKey());

                            SelectionBuilder commentsWhere = new SelectionBuilder()
                                    .add(Criterion.eq("ObjectId", commentsContract.getObjectId().toString()));
                            // Cached comments for the object and its next-batch row are deleted
                            // before the new fetch, so the list restarts from the first page.
                            database.delete("CommentsTable", commentsWhere.selection.toSql(), commentsWhere.getSelectionArgs());

                            SelectionBuilder commentsCacheWhere = new SelectionBuilder()
                                    .add(Criterion.eq("cachekey", commentsContract.getCacheKey()));
                            database.delete("CommentsCacheTable", commentsCacheWhere.selection.toSql(), commentsCacheWhere.getSelectionArgs());

                            QueryService.enqueue(getContext(), CommentsQueryBuilder.builder().query(commentsContract).build());
                        }

                        // Comments in the requested language and comments with an empty language
                        // are both returned.
                        SelectionBuilder builder = new SelectionBuilder()
                                .add(Criterion.eq("ObjectId", commentsContract.getObjectId().toString()))
                                .add(Criterion.or(
                                        Criterion.eq("Language", commentsContract.getLanguage()),
                                        Criterion.eq("Language", "")));

                        // The contract's sort order maps to the Created column; any order other
                        // than ASCENDING sorts newest first.
                        String sorting = new StringBuilder()
                                .append("Created ")
                                .append(commentsContract.getSortOrder().equals(SortOrder.ASCENDING) ? "ASC" : "DESC")
                                .toString();

                        // A null projection returns every column of CommentsTable.
                        cursor = database.query("CommentsTable", null, builder.selection.toSql(), builder.getSelectionArgs(), null, null, sorting);
                        cursor.setNotificationUri(getContext().getContentResolver(), ProviderContract.Uris.COMMENTS);
                        return cursor;
                    case NEXT_BATCH:
                        String nextBatchUrl = getNextBatchUrl(commentsContract.getCacheKey());
                        // Without a stored next-batch URL there are no more pages and nothing is
                        // enqueued; each URL is throttled on its own.
                        if (nextBatchUrl != null && requestThrottle.shouldRequest(nextBatchUrl)) {
                            requestThrottle.markRequested(nextBatchUrl);
                            QueryService.enqueue(getContext(), CommentsQueryBuilder.builder().query(commentsContract).nextBatchUrl(nextBatchUrl).build());
                        }
                        // The result reports whether more pages exist, not the comments; the new
                        // rows reach the normal query through the COMMENTS notification.
                        return buildNextBatchInfoCursor(commentsContract);
                    case NEXT_BATCH_INFO:
                        return buildNextBatchInfoCursor(commentsContract);
                }

            // A COMMENTS query type not handled above falls through here and ends in the exception
            // below, as does every other URI type.
            default:
                break;
        }

        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The caller's selection and arguments are passed straight to SQLite; a null selection
        // deletes every row in the table.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case CATEGORIES:
                return db.delete("CategoryTable", selection, selectionArgs);

            case KEYS:
                return db.delete("KeyTable", selection, selectionArgs);

            case PENDING_COMMENTS:
                // Pending comments live in CommentsTable, so this deletes from that table and
                // notifies COMMENTS readers.
                int rowsAffected = db.delete("CommentsTable", selection, selectionArgs);
                getContext().getContentResolver().notifyChange(ProviderContract.Uris.COMMENTS, null);
                return rowsAffected;

            default:
                break;
        }

        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id;
        switch (uriMatcher.match(uri)) {
            case CATEGORIES:
                // The upsert is keyed on CategoryId, so repeated sync data updates the existing
                // category instead of adding a duplicate.
                id = DatabaseInserter.with(db).upsert("CategoryTable", values, "CategoryId");
                return Uri.withAppendedPath(ProviderContract.Uris.CATEGORIES, String.valueOf(id));

            case KEYS:
                // A plain insert; when SQLite rejects the row, insert returns -1 and the returned
                // URI ends in -1.
                id = db.insert("KeyTable", null, values);
                return Uri.withAppendedPath(ProviderContract.Uris.KEYS, String.valueOf(id));

            case COMMENTS:
                id = DatabaseInserter.with(db).upsert("CommentsTable", values, "CommentId");
                return Uri.withAppendedPath(ProviderContract.Uris.COMMENTS, String.valueOf(id));

            case PENDING_COMMENTS:
                // The comment gets a random id and the current time here, before any server round
                // trip.
                PendingCommentRequest pendingCommentRequest = PendingCommentRequest.fromContentValues(values);

                PendingComment pendingComment = PendingComment.builder()
                        .id(UUID.randomUUID())
                        .objectId(pendingCommentRequest.getObjectId())
                        .text(pendingCommentRequest.getText())
                        .author(pendingCommentRequest.getAuthor())
                        .created(new Date())
                        .language(pendingCommentRequest.getLanguage())
                        .build();
                ContentValues contentValues = pendingComment.toContentValues();
                contentValues.put("Status", ModerationStatus.PENDING.toString());

                // queryid must be present and hold a valid UUID string; otherwise this call throws
                // and nothing is enqueued or stored.
                UUID queryId = UUID.fromString(values.getAsString("queryid"));
                new StringBuilder()
                        .append("CommentsProvider - insert: creating pending comment with id ")
                        .append(pendingComment.getId().toString());

                QueryService.enqueue(getContext(), PendingCommentCommandBuilder.builder()
                        .queryId(queryId)
                        .commentId(pendingComment.getId())
                        .request(pendingCommentRequest)
                        .build());

                // Stored through the COMMENTS branch, which upserts on CommentId; a later update
                // with the same id replaces this row.
                Uri resultingUri = insert(ProviderContract.Uris.COMMENTS, contentValues);
                getContext().getContentResolver().notifyChange(ProviderContract.Uris.COMMENTS, null);
                return resultingUri;

            case USER_CATEGORY_VIEWS:
                // CONFLICT_REPLACE replaces a row that conflicts with a table constraint instead
                // of failing.
                id = db.insertWithOnConflict(
                        "UserCategoryViewsTable",
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_REPLACE
                );
                Uri uriResult = Uri.withAppendedPath(ProviderContract.Uris.USER_CATEGORY_VIEWS, String.valueOf(id));
                // CATEGORIES is notified instead of this URI, because the category query joins
                // this table for ViewedDate.
                getContext().getContentResolver().notifyChange(ProviderContract.Uris.CATEGORIES, null);
                return uriResult;

            default:
                throw new UnsupportedOperationException("Not yet implemented");
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String cacheKey;
        String lastModified;
        String region;

        switch (uriMatcher.match(uri)) {
            // These URI types have no update behavior and reach the exception at the end.
            case CATEGORIES:
                break;
            case KEYS:
                break;
            case COMMENTS:
                break;
            case PENDING_COMMENTS:
                // The values are rebuilt into a PendingComment and written back with the status
                // taken from the ModerationStatus key; the result is 1 however many rows changed.
                PendingComment pendingComment = PendingComment.fromContentValues(values);
                ContentValues contentValues = pendingComment.toContentValues();
                contentValues.put("Status", values.getAsString("ModerationStatus"));

                new StringBuilder()
                        .append("CommentsProvider - update: updating pending comment with id ")
                        .append(pendingComment.getId().toString());

                insert(ProviderContract.Uris.COMMENTS, contentValues);
                getContext().getContentResolver().notifyChange(ProviderContract.Uris.COMMENTS, null);
                return 1;

            case KEYBOARD_CACHE:
                region = values.getAsString("market");
                lastModified = values.getAsString("lastmodified");

                // Without maxage the expiry is set to the current time. Example: maxage 300 gives
                // now plus 300000 ms.
                long maxAge = 0;
                if (values.containsKey("maxage")) {
                    maxAge = values.getAsLong("maxage");
                }
                requestThrottle.setExpiry(region, new Date().getTime() + (maxAge * 1000));

                ContentValues lastModifiedValues = new ContentValues();
                lastModifiedValues.put("Key", region);
                lastModifiedValues.put("LastModified", lastModified);
                // A row that conflicts on a table constraint is replaced, which keeps the
                // last-modified value read by getLastModified current for this market.
                db.insertWithOnConflict("LastModifiedTable", null, lastModifiedValues, SQLiteDatabase.CONFLICT_REPLACE);

                lastModifiedValues.clear();
                getContext().getContentResolver().notifyChange(ProviderContract.Uris.CATEGORIES, null);
                // All three content URIs are notified, because a market sync can change
                // categories, keys and comments.
                getContext().getContentResolver().notifyChange(ProviderContract.Uris.KEYS, null);
                getContext().getContentResolver().notifyChange(ProviderContract.Uris.COMMENTS, null);
                return 1;
            case COMMENTS_CACHE:
                cacheKey = values.getAsString("cachekey");
                String nextBatchUrl = values.getAsString("nextbatchurl");
                // Unlike the keyboard case, maxage has no default here; a missing value fails when
                // the Long is unboxed.
                long maxAgeSeconds = values.getAsLong("maxage");

                requestThrottle.setExpiry(cacheKey, new Date().getTime() + (maxAgeSeconds * 1000));
                db = dbHelper.getWritableDatabase();

                ContentValues nextBatchUrlValues = new ContentValues();
                nextBatchUrlValues.put("cachekey", cacheKey);
                nextBatchUrlValues.put("nextbatchurl", nextBatchUrl);

                // The upsert is keyed on cachekey, so each cache key keeps one next-batch URL; a
                // null URL stored here means no further pages.
                DatabaseInserter.with(db).upsert("CommentsCacheTable", nextBatchUrlValues, "cachekey");
                getContext().getContentResolver().notifyChange(ProviderContract.Uris.COMMENTS, null);
                return 1;
            case USER_CATEGORY_VIEWS:
                break;
        }

        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Returns a one-row, one-column cursor whose hasmorepages value is true only when a next-batch
     * URL is stored for the cache key.
     */
    private Cursor buildNextBatchInfoCursor(CommentsContract commentsContract) {
        String nextBatchUrl = getNextBatchUrl(commentsContract.getCacheKey());
        new StringBuilder()
                .append("CommentsProvider - getCommentsNextBatchInfo: nextBatchUrl = ")
                .append(nextBatchUrl != null ? nextBatchUrl : "NULL");

        String[] cursorColumns = new String[]{"hasmorepages"};
        MatrixCursor cursor = new MatrixCursor(cursorColumns, 1);
        MatrixCursor.RowBuilder builder = cursor.newRow();
        builder.add(nextBatchUrl != null);

        return cursor;
    }

    // endregion
    /////////////////////////////////////
    // region HELPER METHODS
    /////////////////////////////////////

    private String getNextBatchUrl(String cacheKey) {
        // Only the first matching row is read; the result is null when no row exists or the stored
        // URL is null.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        SelectionBuilder selectionBuilder = new SelectionBuilder()
                .add(Criterion.eq("cachekey", cacheKey));

        Cursor cursor = db.query(
                "CommentsCacheTable",
                null,
                selectionBuilder.selection.toSql(),
                selectionBuilder.getSelectionArgs(),
                null,
                null,
                null
        );

        String nextbatchurl = null;
        if (cursor.moveToFirst()) {
            int nextBatchUrlIndex = cursor.getColumnIndex("nextbatchurl");
            nextbatchurl = cursor.getString(nextBatchUrlIndex);
        }
        cursor.close();

        return nextbatchurl;
    }

    private static String getLastModified(SQLiteDatabase db, String region) {
        // Reads the last-modified value stored by the KEYBOARD_CACHE update for this market key,
        // or null if none was stored.
        SelectionBuilder selectionBuilder = new SelectionBuilder()
                .add(Criterion.eq("Key", region));

        Cursor cursor = db.query(
                "LastModifiedTable",
                new String[]{"LastModified"},
                selectionBuilder.selection.toSql(),
                selectionBuilder.getSelectionArgs(),
                null,
                null,
                null
        );

        String lastModified = null;
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex("LastModified");
            lastModified = cursor.getString(columnIndex);
        }
        cursor.close();

        return lastModified;
    }

    // endregion
    /////////////////////////////////////
    // region NESTED TYPES
    /////////////////////////////////////

    enum UriType {
        CATEGORIES,
        /**
         * CATEGORY is registered with the router, but no provider method handles it, so it ends in
         * an exception.
         */
        CATEGORY,
        KEYS,
        KEYBOARD_CACHE,
        USER_CATEGORY_VIEWS,
        COMMENTS,
        COMMENTS_CACHE,
        PENDING_COMMENTS
    }

    // endregion
}
