/*
 * Stores and reads ImageRef rows in ImageTable through Room, each row linking one image string to
 * an album id. Deletes and saves run in their own transaction on the calling thread, which must
 * not be the main thread. getByOwnerId blocks while it reads, whereas observeAll hands its read to
 * Room's coroutine support so the caller suspends instead. Every read maps the Image, AlbumId and
 * id columns by name into an ImageRef and gives back its cursor and pooled query in a finally
 * block.
 */
package app.album.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase;

import kotlin.coroutines.Continuation;

import image.ImageRef;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.pipeline.Utils;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImageDaoImpl implements ItemDao {
    public final RoomDatabase database;
    public final ImageDeleteByAlbumStatement imageDeleteByAlbumStatement;
    public final ImageInsertionAdapter imageInsertionAdapter;

    public ImageDaoImpl(LegoLifeDatabase database) {
        this.database = database;
        this.imageInsertionAdapter = new ImageInsertionAdapter(database);
        this.imageDeleteByAlbumStatement = new ImageDeleteByAlbumStatement(database);
    }

    /**
     * Removes every image row whose AlbumId equals albumId, so all images of one album go in a
     * single transaction; with no matching rows nothing changes.
     */
    @Override
    public final void deleteById(long albumId) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        ImageDeleteByAlbumStatement imageDeleteByAlbum = this.imageDeleteByAlbumStatement;
        SupportSQLiteStatement statement = imageDeleteByAlbum.acquire();
        statement.bindLong(1, albumId);
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            imageDeleteByAlbum.release(statement);
        }
    }

    /**
     * Returns the album's images in an unsorted list, empty when it has none.
     */
    @Override
    public final ArrayList getByOwnerId(long albumId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n            SELECT *\n            FROM ImageTable\n            WHERE  AlbumId = ?\n        ", 1);
        query.bindLong(1, albumId);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        Cursor roomQuery = DBUtil.query(roomDatabase, query, false, null);
        try {
            int columnIndexOrThrow = Utils.getColumnIndexOrThrow(roomQuery, "Image");
            int columnIndexOrThrow2 = Utils.getColumnIndexOrThrow(roomQuery, "AlbumId");
            int columnIndexOrThrow3 = Utils.getColumnIndexOrThrow(roomQuery, "id");
            ArrayList arrayList = new ArrayList(roomQuery.getCount());
            while (roomQuery.moveToNext()) {
                String string = roomQuery.isNull(columnIndexOrThrow) ? null : roomQuery.getString(columnIndexOrThrow);
                long rowAlbumId = roomQuery.getLong(columnIndexOrThrow2);
                ImageRef imageRef = new ImageRef(rowAlbumId, string);
                // The id is set apart from the constructor, which takes only the album id and the
                // image string.
                imageRef.id = roomQuery.getInt(columnIndexOrThrow3);
                arrayList.add(imageRef);
            }
            return arrayList;
        } finally {
            roomQuery.close();
            query.release();
        }
    }

    /**
     * Reads all of ImageTable without blocking the caller: it returns what CoroutinesRoom.execute
     * returns, either the list or the coroutine suspension marker, and the coroutine resumes with
     * the list once the query has run.
     */
    @Override
    public final Object observeAll(Continuation<? super List<ImageRef>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ImageTable", 0);
        CancellationSignal signal = new CancellationSignal();
        var callable = new Callable<ArrayList<ImageRef>>() {
            @Override
            public final ArrayList<ImageRef> call() {
                // There is no main-thread check here because Room runs this callable on its own
                // query executor, not on the caller's thread.
                RoomDatabase roomDatabase = ImageDaoImpl.this.database;
                Cursor roomQuery = DBUtil.query(roomDatabase, query, false, null);
                ArrayList<ImageRef> arrayList;
                try {
                    int columnIndexOrThrow = Utils.getColumnIndexOrThrow(roomQuery, "Image");
                    int columnIndexOrThrow2 = Utils.getColumnIndexOrThrow(roomQuery, "AlbumId");
                    int columnIndexOrThrow3 = Utils.getColumnIndexOrThrow(roomQuery, "id");
                    arrayList = new ArrayList<>(roomQuery.getCount());
                    while (roomQuery.moveToNext()) {
                        String string = roomQuery.isNull(columnIndexOrThrow) ? null : roomQuery.getString(columnIndexOrThrow);
                        long rowAlbumId = roomQuery.getLong(columnIndexOrThrow2);
                        ImageRef imageRef = new ImageRef(rowAlbumId, string);
                        imageRef.id = roomQuery.getInt(columnIndexOrThrow3);
                        arrayList.add(imageRef);
                    }
                } finally {
                    roomQuery.close();
                    // The pooled query is released inside the callable because the read can finish
                    // after observeAll has already returned.
                    query.release();
                }
                return arrayList;
            }
        };
        // false means no transaction is opened; the signal lets Room cancel the running query if
        // the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Inserts or replaces one image through the adapter, whose insert acquires, binds, executes
     * and releases the statement; without setTransactionSuccessful the endTransaction below would
     * roll it back.
     */
    @Override
    public final void save(ImageRef image) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            this.imageInsertionAdapter.insert(image);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
