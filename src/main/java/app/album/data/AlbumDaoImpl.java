/*
 * Reads and writes Album rows in AlbumTable through Room, blocking the calling thread, which must
 * not be the main thread. Writes reuse three prepared statements built in the constructor: each is
 * acquired, bound, run inside a transaction and released, so a failed step rolls back and the
 * statement goes back to its pool. Reads take a pooled RoomSQLiteQuery, map each cursor row to an
 * Album by column name, then close the cursor and give the query back. The three read methods
 * share one row mapping and differ only in their WHERE clause and in whether they collect every
 * row or just the first.
 */
package app.album.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase;

import image.Album;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.pipeline.Utils;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds no state besides the database handle and the statement helpers, which are created once and
 * reused by every call.
 */
public final class AlbumDaoImpl implements DataStore {
    /**
     * Kept as RoomDatabase so each method can check the thread and open and close transactions on
     * it.
     */
    public final RoomDatabase database;
    public final AlbumDeleteByIdStatement albumDeleteByIdStatement;
    public final AlbumDeleteByUserStatement albumDeleteByUserStatement;
    public final AlbumInsertionAdapter albumInsertionAdapter;

    /**
     * All three helpers wrap the same database passed in, so their statements run inside the
     * transactions these methods open.
     */
    public AlbumDaoImpl(LegoLifeDatabase legoLifeDatabase) {
        this.database = legoLifeDatabase;
        this.albumInsertionAdapter = new AlbumInsertionAdapter(legoLifeDatabase);
        this.albumDeleteByIdStatement = new AlbumDeleteByIdStatement(legoLifeDatabase);
        this.albumDeleteByUserStatement = new AlbumDeleteByUserStatement(legoLifeDatabase);
    }

    /**
     * Returns the row id SQLite reports for the insert, or -1 if the insert failed without
     * throwing. The adapter's SQL is INSERT OR REPLACE, so an album whose id is 0 is stored
     * without an explicit id, while a nonzero id can overwrite a conflicting row.
     */
    @Override
    public final long insert(Album album) {
        RoomDatabase roomDatabase = this.database;
        // Fails fast on the main thread, before any transaction is opened, unless the database was
        // built to allow main-thread queries.
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            AlbumInsertionAdapter insertionAdapter = this.albumInsertionAdapter;
            // The acquired statement must be released on every path, which is why release appears
            // both before the commit and in the catch block.
            SupportSQLiteStatement statement = insertionAdapter.acquire();
            try {
                insertionAdapter.bind(statement, album);
                long lastInsertRowId = statement.executeInsert();
                insertionAdapter.release(statement);
                // Without this call the endTransaction in the finally block would roll the insert
                // back.
                roomDatabase.setTransactionSuccessful();
                return lastInsertRowId;
            } catch (Throwable th) {
                // On a bind or execute failure the statement is freed and the error rethrown;
                // success was never marked, so the finally block rolls back.
                insertionAdapter.release(statement);
                throw th;
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Deletes the album row with this id; an id with no row deletes nothing and raises no error.
     */
    @Override
    public final void deleteById(long id) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        AlbumDeleteByIdStatement albumDeleteById = this.albumDeleteByIdStatement;
        // Acquired and bound before the transaction starts, and released only after it ends, in
        // the finally block, so a failing delete still frees it.
        SupportSQLiteStatement statement = albumDeleteById.acquire();
        statement.bindLong(1, id);
        roomDatabase.beginTransaction();
        try {
            // The affected-row count is dropped, so callers cannot tell whether a row existed.
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            albumDeleteById.release(statement);
        }
    }

    /**
     * Deletes every album whose UserId equals userId. A null userId is bound as SQL NULL, and
     * since UserId = NULL is never true in SQL, that call removes no rows, not even rows whose
     * UserId is null.
     */
    @Override
    public final void deleteEntry(String userId) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        AlbumDeleteByUserStatement albumDeleteByUser = this.albumDeleteByUserStatement;
        SupportSQLiteStatement statement = albumDeleteByUser.acquire();
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            albumDeleteByUser.release(statement);
        }
    }

    /**
     * Returns every row of AlbumTable as a raw list of Album, empty when the table is empty; the
     * query has no ORDER BY, so row order is whatever SQLite yields.
     */
    @Override
    public final ArrayList getAll() {
        // The 0 is the number of bind arguments; the pooled query must go back through release()
        // in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AlbumTable", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        // false asks Room not to copy the cursor and null passes no cancellation signal, so the
        // cursor stays open until it is closed below.
        Cursor roomQuery = DBUtil.query(roomDatabase, query, false, null);
        try {
            // Indices are resolved by name once, before the loop, so the mapping does not depend
            // on the column order that SELECT * returns.
            int columnIndexOrThrow = Utils.getColumnIndexOrThrow(roomQuery, "Title");
            int columnIndexOrThrow2 = Utils.getColumnIndexOrThrow(roomQuery, "Description");
            int columnIndexOrThrow3 = Utils.getColumnIndexOrThrow(roomQuery, "Thumbnail");
            int columnIndexOrThrow4 = Utils.getColumnIndexOrThrow(roomQuery, "Timestamp");
            int columnIndexOrThrow5 = Utils.getColumnIndexOrThrow(roomQuery, "Tags");
            int columnIndexOrThrow6 = Utils.getColumnIndexOrThrow(roomQuery, "UserId");
            int columnIndexOrThrow7 = Utils.getColumnIndexOrThrow(roomQuery, "DisplayName");
            int columnIndexOrThrow8 = Utils.getColumnIndexOrThrow(roomQuery, "TextDecorations");
            int columnIndexOrThrow9 = Utils.getColumnIndexOrThrow(roomQuery, "ShouldPlayAsGif");
            int columnIndexOrThrow10 = Utils.getColumnIndexOrThrow(roomQuery, "IsRepostable");
            int columnIndexOrThrow11 = Utils.getColumnIndexOrThrow(roomQuery, "TextCommentsAllowed");
            int columnIndexOrThrow12 = Utils.getColumnIndexOrThrow(roomQuery, "id");
            // Presized to the row count so adding rows does not grow the list.
            ArrayList arrayList = new ArrayList(roomQuery.getCount());
            while (roomQuery.moveToNext()) {
                // Text columns map SQL NULL to a Java null instead of calling getString on it.
                String string = roomQuery.isNull(columnIndexOrThrow) ? null : roomQuery.getString(columnIndexOrThrow);
                String string2 = roomQuery.isNull(columnIndexOrThrow2) ? null : roomQuery.getString(columnIndexOrThrow2);
                String string3 = roomQuery.isNull(columnIndexOrThrow3) ? null : roomQuery.getString(columnIndexOrThrow3);
                String string4 = roomQuery.isNull(columnIndexOrThrow4) ? null : roomQuery.getString(columnIndexOrThrow4);
                String string5 = roomQuery.isNull(columnIndexOrThrow5) ? null : roomQuery.getString(columnIndexOrThrow5);
                String string6 = roomQuery.isNull(columnIndexOrThrow6) ? null : roomQuery.getString(columnIndexOrThrow6);
                String string7 = roomQuery.isNull(columnIndexOrThrow7) ? null : roomQuery.getString(columnIndexOrThrow7);
                String string8 = roomQuery.isNull(columnIndexOrThrow8) ? null : roomQuery.getString(columnIndexOrThrow8);
                // Flags are stored as integers and any nonzero value reads as true: 1 and 2 both
                // give true, only 0 gives false.
                boolean shouldPlayAsGif = roomQuery.getInt(columnIndexOrThrow9) != 0;
                boolean isRepostable = roomQuery.getInt(columnIndexOrThrow10) != 0;
                // Arguments follow the column order Title through TextCommentsAllowed; swapping
                // two of the eight String arguments would still compile but put data in the wrong
                // field.
                Album album = new Album(string, string2, string3, string4, string5, string6, string7, string8, shouldPlayAsGif, isRepostable, roomQuery.getInt(columnIndexOrThrow11) != 0);
                // The id is not a constructor argument, so it is set after construction from the
                // id column.
                album.id = roomQuery.getInt(columnIndexOrThrow12);
                arrayList.add(album);
            }
            return arrayList;
        } finally {
            // Runs even when mapping throws, closing the cursor before the query is returned to
            // its pool.
            roomQuery.close();
            query.release();
        }
    }

    /**
     * Same mapping as getAll, limited to rows whose UserId equals userId; with no match the list
     * is empty.
     */
    @Override
    public final ArrayList getByKey(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n            SELECT *\n            FROM AlbumTable\n            WHERE UserId = ?\n        ", 1);
        // Fills the single ? in the WHERE clause; the 1 passed to acquire above sizes the query
        // for it.
        query.bindString(1, userId);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        Cursor roomQuery = DBUtil.query(roomDatabase, query, false, null);
        try {
            int columnIndexOrThrow = Utils.getColumnIndexOrThrow(roomQuery, "Title");
            int columnIndexOrThrow2 = Utils.getColumnIndexOrThrow(roomQuery, "Description");
            int columnIndexOrThrow3 = Utils.getColumnIndexOrThrow(roomQuery, "Thumbnail");
            int columnIndexOrThrow4 = Utils.getColumnIndexOrThrow(roomQuery, "Timestamp");
            int columnIndexOrThrow5 = Utils.getColumnIndexOrThrow(roomQuery, "Tags");
            int columnIndexOrThrow6 = Utils.getColumnIndexOrThrow(roomQuery, "UserId");
            int columnIndexOrThrow7 = Utils.getColumnIndexOrThrow(roomQuery, "DisplayName");
            int columnIndexOrThrow8 = Utils.getColumnIndexOrThrow(roomQuery, "TextDecorations");
            int columnIndexOrThrow9 = Utils.getColumnIndexOrThrow(roomQuery, "ShouldPlayAsGif");
            int columnIndexOrThrow10 = Utils.getColumnIndexOrThrow(roomQuery, "IsRepostable");
            int columnIndexOrThrow11 = Utils.getColumnIndexOrThrow(roomQuery, "TextCommentsAllowed");
            int columnIndexOrThrow12 = Utils.getColumnIndexOrThrow(roomQuery, "id");
            ArrayList arrayList = new ArrayList(roomQuery.getCount());
            while (roomQuery.moveToNext()) {
                String string = roomQuery.isNull(columnIndexOrThrow) ? null : roomQuery.getString(columnIndexOrThrow);
                String string2 = roomQuery.isNull(columnIndexOrThrow2) ? null : roomQuery.getString(columnIndexOrThrow2);
                String string3 = roomQuery.isNull(columnIndexOrThrow3) ? null : roomQuery.getString(columnIndexOrThrow3);
                String string4 = roomQuery.isNull(columnIndexOrThrow4) ? null : roomQuery.getString(columnIndexOrThrow4);
                String string5 = roomQuery.isNull(columnIndexOrThrow5) ? null : roomQuery.getString(columnIndexOrThrow5);
                String string6 = roomQuery.isNull(columnIndexOrThrow6) ? null : roomQuery.getString(columnIndexOrThrow6);
                String string7 = roomQuery.isNull(columnIndexOrThrow7) ? null : roomQuery.getString(columnIndexOrThrow7);
                String string8 = roomQuery.isNull(columnIndexOrThrow8) ? null : roomQuery.getString(columnIndexOrThrow8);
                boolean shouldPlayAsGif = roomQuery.getInt(columnIndexOrThrow9) != 0;
                boolean isRepostable = roomQuery.getInt(columnIndexOrThrow10) != 0;
                Album album = new Album(string, string2, string3, string4, string5, string6, string7, string8, shouldPlayAsGif, isRepostable, roomQuery.getInt(columnIndexOrThrow11) != 0);
                album.id = roomQuery.getInt(columnIndexOrThrow12);
                arrayList.add(album);
            }
            return arrayList;
        } finally {
            roomQuery.close();
            query.release();
        }
    }

    /**
     * Returns the album with this id, or null when no row matches.
     */
    @Override
    public final Album getById(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n            SELECT *\n            FROM AlbumTable\n            WHERE  id = ?\n        ", 1);
        query.bindLong(1, id);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        Cursor roomQuery = DBUtil.query(roomDatabase, query, false, null);
        try {
            int columnIndexOrThrow = Utils.getColumnIndexOrThrow(roomQuery, "Title");
            int columnIndexOrThrow2 = Utils.getColumnIndexOrThrow(roomQuery, "Description");
            int columnIndexOrThrow3 = Utils.getColumnIndexOrThrow(roomQuery, "Thumbnail");
            int columnIndexOrThrow4 = Utils.getColumnIndexOrThrow(roomQuery, "Timestamp");
            int columnIndexOrThrow5 = Utils.getColumnIndexOrThrow(roomQuery, "Tags");
            int columnIndexOrThrow6 = Utils.getColumnIndexOrThrow(roomQuery, "UserId");
            int columnIndexOrThrow7 = Utils.getColumnIndexOrThrow(roomQuery, "DisplayName");
            int columnIndexOrThrow8 = Utils.getColumnIndexOrThrow(roomQuery, "TextDecorations");
            int columnIndexOrThrow9 = Utils.getColumnIndexOrThrow(roomQuery, "ShouldPlayAsGif");
            int columnIndexOrThrow10 = Utils.getColumnIndexOrThrow(roomQuery, "IsRepostable");
            int columnIndexOrThrow11 = Utils.getColumnIndexOrThrow(roomQuery, "TextCommentsAllowed");
            int columnIndexOrThrow12 = Utils.getColumnIndexOrThrow(roomQuery, "id");
            Album album = null;
            // Only the first row is read; moveToFirst is false on an empty result, which leaves
            // album null.
            if (roomQuery.moveToFirst()) {
                String string = roomQuery.isNull(columnIndexOrThrow) ? null : roomQuery.getString(columnIndexOrThrow);
                String string2 = roomQuery.isNull(columnIndexOrThrow2) ? null : roomQuery.getString(columnIndexOrThrow2);
                String string3 = roomQuery.isNull(columnIndexOrThrow3) ? null : roomQuery.getString(columnIndexOrThrow3);
                String string4 = roomQuery.isNull(columnIndexOrThrow4) ? null : roomQuery.getString(columnIndexOrThrow4);
                String string5 = roomQuery.isNull(columnIndexOrThrow5) ? null : roomQuery.getString(columnIndexOrThrow5);
                String string6 = roomQuery.isNull(columnIndexOrThrow6) ? null : roomQuery.getString(columnIndexOrThrow6);
                String string7 = roomQuery.isNull(columnIndexOrThrow7) ? null : roomQuery.getString(columnIndexOrThrow7);
                String string8 = roomQuery.isNull(columnIndexOrThrow8) ? null : roomQuery.getString(columnIndexOrThrow8);
                boolean shouldPlayAsGif = roomQuery.getInt(columnIndexOrThrow9) != 0;
                boolean isRepostable = roomQuery.getInt(columnIndexOrThrow10) != 0;
                boolean textCommentsAllowed = roomQuery.getInt(columnIndexOrThrow11) != 0;
                album = new Album(string, string2, string3, string4, string5, string6, string7, string8, shouldPlayAsGif, isRepostable, textCommentsAllowed);
                album.id = roomQuery.getInt(columnIndexOrThrow12);
            }
            return album;
        } finally {
            roomQuery.close();
            query.release();
        }
    }
}
