package app.album.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.compose.ui.platform.b2_2;

import app.oblanex.ExperimentValues;

import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase;

import continuations.Continuation;

import image.ImageRef;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.k_2;
import kotlinx.coroutines.t1_2;
import kotlinx.coroutines.x0_2;
import kotlinx.coroutines.y_2;

import persistence.CancellationHandler;
import persistence.QueryTask;
import persistence.RoomDatabase;
import persistence.RoomQuery;
import persistence.TransactionElement;

import app.pipeline.Utils;

import app.sqlite.SupportDatabase;
import app.sqlite.SupportStatement;

import suspension.CoroutineSingletons;

/**
 * Image access on the Room database. Rows point at their album through AlbumId.
 */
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
     * Deletes every image whose AlbumId equals albumId. Image ids are not used here.
     */
    @Override
    public final void deleteById(long albumId) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        ImageDeleteByAlbumStatement imageDeleteByAlbum = this.imageDeleteByAlbumStatement;
        SupportStatement statement = imageDeleteByAlbum.acquire();
        statement.bindLong(albumId, 1);
        roomDatabase.beginTransaction();
        try {
            statement.getChanges();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            imageDeleteByAlbum.release(statement);
        }
    }

    /**
     * Returns all images of one album, or an empty list when it has none.
     */
    @Override
    public final ArrayList getByOwnerId(long albumId) {
        RoomQuery query = RoomQuery.acquire(1, "\n            SELECT *\n            FROM ImageTable\n            WHERE  AlbumId = ?\n        ");
        query.bindLong(albumId, 1);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        Cursor roomQuery = b2_2.K(roomDatabase, query);
        try {
            int columnIndexOrThrow = Utils.getColumnIndexOrThrow(roomQuery, "Image");
            int columnIndexOrThrow2 = Utils.getColumnIndexOrThrow(roomQuery, "AlbumId");
            int columnIndexOrThrow3 = Utils.getColumnIndexOrThrow(roomQuery, "id");
            ArrayList arrayList = new ArrayList(roomQuery.getCount());
            while (roomQuery.moveToNext()) {
                String string = roomQuery.isNull(columnIndexOrThrow) ? null : roomQuery.getString(columnIndexOrThrow);
                // AlbumId is read as a long to match how it is bound on insert.
                long rowAlbumId = roomQuery.getLong(columnIndexOrThrow2);
                ImageRef imageRef = new ImageRef(rowAlbumId, string);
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
     * Returns the list directly or COROUTINE_SUSPENDED. On suspension the continuation receives
     * the list later. The callable releases the query in its finally, so it may run only once.
     */
    @Override
    public final Object observeAll(Continuation<? super List<ImageRef>> continuation) {
        RoomQuery query = RoomQuery.acquire(0, "SELECT * FROM ImageTable");
        CancellationSignal signal = new CancellationSignal();
        var callable = new Callable<ArrayList<ImageRef>>() {
            @Override
            public final ArrayList<ImageRef> call() {
                RoomDatabase roomDatabase = ImageDaoImpl.this.database;
                Cursor roomQuery = b2_2.K(roomDatabase, query);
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
                    query.release();
                }
                return arrayList;
            }
        };
        RoomDatabase roomDatabase = this.database;
        SupportDatabase supportDatabase = roomDatabase.sqliteDatabase;
        Object result;
        if (supportDatabase != null && supportDatabase.isOpen() && roomDatabase.inTransaction()) {
            // Already inside a transaction on an open database: run the query right away.
            result = callable.call();
        } else {
            // Otherwise the callable is wrapped in a QueryTask and launched with the database's
            // query dispatcher. CancellationHandler gets both the signal and the job, so
            // cancelling the caller can reach the running query.
            TransactionElement transactionElement = continuation.getContext().get(TransactionElement.key);
            y_2 dispatcher = ExperimentValues.getQueryDispatcher(roomDatabase);
            k_2<Object> cancellable = new k_2<>(1, ExperimentValues.intercepted(continuation));
            cancellable.r();
            t1_2 job = b2_2.H(x0_2.a, dispatcher, 0, new QueryTask(callable, cancellable, null), 2);
            cancellable.t(new CancellationHandler(signal, job));
            result = cancellable.q();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                b2_2.J(continuation);
            }
        }
        return result;
    }

    /**
     * Inserts or replaces one image in its own transaction. The row id is not returned.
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
