/*
 * Serves the activity feed through a ContentProvider. A query parses its URI into a request object
 * and passes it to a cursor class built with this provider's context, database helper and
 * throttle. An insert upserts a row keyed by one column per table, and the PAGES and REQUEST_CACHE
 * paths also change the in-memory RequestThrottle. A delete maps the URI type to its table, while
 * update always returns 0 and getType returns null.
 */
package com.alnolin.sdk.social.activities;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.alnolin.sdk.common.RequestThrottle;
import com.alnolin.sdk.common.UriRouter;
import com.alnolin.sdk.common.database.DatabaseInserter;
import com.alnolin.sdk.common.database.SelectionBuilder;
import com.alnolin.sdk.common.database.criteria.Criterion;
import com.alnolin.sdk.social.activities.ActivityFeedContract.ActivityFeedUris;
import com.alnolin.sdk.social.activities.database.ActivityFeedDbHelper;
import com.alnolin.sdk.social.activities.requests.MyActivitiesRequest;
import com.alnolin.sdk.social.activities.requests.MyNotificationsRequest;
import com.alnolin.sdk.social.activities.requests.OtherUserActivitiesRequest;
import com.alnolin.sdk.social.activities.requests.cursors.MyActivitiesCursor;
import com.alnolin.sdk.social.activities.requests.cursors.MyNotificationsCursor;
import com.alnolin.sdk.social.activities.requests.cursors.OtherUserActivitiesCursor;

public class ActivityFeedProvider extends ContentProvider {

	/**
	 * One in-memory RequestThrottle is shared by every cursor object built in ProviderAccessor and
	 * by the PAGES and REQUEST_CACHE insert paths. Expirations set by insert are therefore seen by
	 * later queries on the same provider instance.
	 */
	private final RequestThrottle cache = new RequestThrottle();
	/**
	 * Assigned in onCreate, and every database access here and in the cursors goes through it, so
	 * nothing may use it before onCreate has run.
	 */
	private ActivityFeedDbHelper dbHelper;

	private ProviderAccessor accessor;
	
	final static UriRouter<UriType> uriMatcher = UriRouter.UriRouterBuilder.create("com.alnolin.common.legolife.social.activities", UriType.class)
			.add(ActivityFeedUris.MY_ACTIVITIES, UriType.MY_ACTIVITIES)
			.add(ActivityFeedUris.MY_NOTIFICATIONS, UriType.MY_NOTIFICATIONS)
			.add(ActivityFeedUris.OTHER_USER_ACTIVITIES, UriType.OTHER_USER_ACTIVITIES)
			.add(ActivityFeedUris.PAGES, UriType.PAGES)
			.add(ActivityFeedUris.REQUEST_CACHE, UriType.REQUEST_CACHE)
			.build();

	public ActivityFeedProvider() {
		accessor = new ProviderAccessor();
	}

	@Override
	public boolean onCreate() {
		dbHelper = new ActivityFeedDbHelper(getContext(), "ActivityFeedDb");
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		// Each matched type hands the URI to the accessor, which returns that cursor's query
		// result. Any other type leaves cursor null, and null is returned.
		switch (uriMatcher.match(uri)) {
			case MY_ACTIVITIES:
				cursor = accessor.getMyActivities(uri);
				break;
			case MY_NOTIFICATIONS:
				cursor = accessor.getMyNotificationMessages(uri);
				break;
			case OTHER_USER_ACTIVITIES:
				cursor = accessor.getOtherUserActivities(uri);
				break;
		}
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri returnUri = null;
		long id;
		switch (uriMatcher.match(uri)) {
			case MY_ACTIVITIES:
				id = upsertRow("MyActivitiesTable", "Id", values);
				returnUri = ContentUris.withAppendedId(ActivityFeedUris.MY_NOTIFICATIONS, id);
				break;

			case MY_NOTIFICATIONS:
				id = upsertRow("MyActivitiesTable", "Id", values);
				returnUri = ContentUris.withAppendedId(ActivityFeedUris.MY_NOTIFICATIONS, id);
				break;

			case OTHER_USER_ACTIVITIES:
				// These two keys are removed from the caller's ContentValues object itself. When
				// the row already exists, its stored DismissState and ReportReason are therefore
				// left as they were.
				values.remove("DismissState");
				values.remove("ReportReason");
				id = upsertRow("OtherUserActivitiesTable", "ActivityId", values);
				returnUri = ContentUris.withAppendedId(ActivityFeedUris.OTHER_USER_ACTIVITIES, id);
				break;

			case PAGES:
				id = upsertRow("PagesTable", "CacheKey", values);
				String cacheKey = values.getAsString("CacheKey");
				// The page row is written first; then the key's expiration is dropped and
				// observers of the key, parsed as a URI, are notified, so a re-query can see the
				// stored page.
				cache.expirations.remove(cacheKey);
				getContext().getContentResolver().notifyChange(Uri.parse(cacheKey), null);
				returnUri = ContentUris.withAppendedId(ActivityFeedUris.PAGES, id);
				break;

			case REQUEST_CACHE:
				String cacheKey2 = values.getAsString("cacheKey");
				// Only the in-memory throttle changes here and no table is written. If "expires"
				// is missing, getAsLong returns null and unboxing it throws NullPointerException.
				long expires = values.getAsLong("expires");
				cache.setExpiration(cacheKey2, expires);
				returnUri = Uri.parse(cacheKey2);
				break;

			case NOTIFICATION_REPORT_ITEMS:
				break;
		}
		// Unmatched types, and NOTIFICATION_REPORT_ITEMS, leave returnUri null and end here.
		if (returnUri == null) {
			throw new UnsupportedOperationException("Insert called with invalid request uri!");
		}
		return returnUri;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		int rowsDeleted = 0;
		
		// My-activities and notification URIs delete from the same table. The selection and
		// selectionArgs go straight to SQLite, so a null selection deletes every row; other types
		// delete nothing and return 0.
		switch (uriMatcher.match(uri)) {
		case MY_ACTIVITIES:
		case MY_NOTIFICATIONS:
			rowsDeleted = db.delete("MyActivitiesTable", selection, selectionArgs);
			break;
		case OTHER_USER_ACTIVITIES:
			rowsDeleted = db.delete("OtherUserActivitiesTable", selection, selectionArgs);
			break;
		}
		
		return rowsDeleted;
	}
	
	/**
	 * Looks for rows whose uniqueField equals the given value, updates them if any exist, and
	 * inserts otherwise. The update path returns the number of rows changed, and the insert path
	 * returns the new rowid, or -1 on error; insert appends whichever comes back to its result
	 * URI.
	 */
	private long upsertRow(String tableName, String uniqueField, ContentValues values) {
		if (!values.containsKey(uniqueField)) {
			throw new IllegalArgumentException("Values collection must contain value for column: " + uniqueField);
		}

		final SQLiteDatabase db = dbHelper.getWritableDatabase();

		String fieldValue = values.getAsString(uniqueField);

		SelectionBuilder selection = new SelectionBuilder().where(Criterion.eq(uniqueField, fieldValue));
		boolean exists = DatabaseInserter.with(db).exists(tableName, selection);
		if (exists) {
			return db.updateWithOnConflict(tableName, values, selection.criteria.toSelection(), selection.getSelectionArgs(), SQLiteDatabase.CONFLICT_REPLACE);
		} else {
			return db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
	}

	/**
	 * Builds a fresh cursor object for each query, each one sharing this provider's throttle and
	 * database helper.
	 */
	final class ProviderAccessor {

		Cursor getOtherUserActivities(Uri uri) {
			OtherUserActivitiesRequest request = OtherUserActivitiesRequest.fromUri(uri);
			Cursor cursor = new OtherUserActivitiesCursor(getContext(), cache, dbHelper).query(request);
			return cursor;
		}

		Cursor getMyActivities(Uri uri) {
			MyActivitiesRequest request = MyActivitiesRequest.fromUri(uri);
			Cursor cursor = new MyActivitiesCursor(getContext(), cache, dbHelper).query(request);
			return cursor;
		}

		Cursor getMyNotificationMessages(Uri uri) {
			MyNotificationsRequest request = MyNotificationsRequest.fromUri(uri);
			Cursor cursor = new MyNotificationsCursor(getContext(), cache, dbHelper).query(request);
			return cursor;
		}

	}

	enum UriType {
		MY_ACTIVITIES, OTHER_USER_ACTIVITIES, PAGES, MY_NOTIFICATIONS, REQUEST_CACHE, NOTIFICATION_REPORT_ITEMS
	}

}
