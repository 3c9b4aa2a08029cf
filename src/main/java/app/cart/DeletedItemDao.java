/*
 * Room data access for DeletedTable. add and remove each run one statement inside its own
 * transaction. getAll returns a Flow that re-runs the query when DeletedTable changes. The
 * constructor builds the insert and delete adapters against the same database, and
 * DeletedItemsCallable maps the rows that reads return.
 */
package app.cart;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class DeletedItemDao implements ItemStore {
    public final RoomDatabase __db;
    public final DeleteAdapter __deletionAdapterOfItem;
    public final InsertAdapter __insertionAdapterOfItem;

    public DeletedItemDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfItem = new InsertAdapter(roomDatabase);
        this.__deletionAdapterOfItem = new DeleteAdapter(roomDatabase);
    }

    @Override // app.cart.ItemStore
    public void add(Item item) {
        // Fails if this thread is already inside a suspending transaction, which a blocking
        // transaction must not join.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfItem.insert(item);
            // The transaction commits only when it is marked successful before endTransaction; if
            // insert throws, endTransaction rolls it back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.cart.ItemStore
    public void remove(Item item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            DeleteAdapter deletionAdapter = this.__deletionAdapterOfItem;
            SupportSQLiteStatement acquire = deletionAdapter.acquire();
            try {
                deletionAdapter.bind(acquire, item);
                acquire.executeUpdateDelete();
            } finally {
                // The statement goes back to the adapter even when execution throws, so it can be
                // acquired again.
                deletionAdapter.release(acquire);
            }
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.cart.ItemStore
    public Flow<List<Item>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DeletedTable", 0);
        // inTransaction is false, and the table list names the only table whose invalidation makes
        // the Flow emit again.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"DeletedTable"}, new DeletedItemsCallable(this, query));
    }
}
