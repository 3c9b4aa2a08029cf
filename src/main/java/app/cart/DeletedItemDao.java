package app.cart;

import androidx.compose.ui.platform.b2_2;

import app.room.RoomDatabase;
import app.room.RoomSQLiteQuery;
import app.sqlite.SupportStatement;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for DeletedTable. Each write runs in its own transaction on the calling thread.
 */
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
        // A blocking write must not run inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfItem.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            // Ending without setTransactionSuccessful rolls the insert back, so an exception
            // leaves nothing written.
            this.__db.endTransaction();
        }
    }

    @Override // app.cart.ItemStore
    public void remove(Item item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            DeleteAdapter deletionAdapter = this.__deletionAdapterOfItem;
            SupportStatement acquire = deletionAdapter.acquire();
            try {
                deletionAdapter.bind(acquire, item);
                // The change count is not checked, so deleting a row that does not exist is not an
                // error.
                acquire.getChanges();
            } finally {
                // The statement goes back to the adapter even if binding throws.
                deletionAdapter.release(acquire);
            }
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.cart.ItemStore
    public Flow<List<Item>> getAll() {
        // The 0 means the query has no bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0, "SELECT * FROM DeletedTable");
        // DeletedItemsCallable owns the query and releases it only when it is finalized.
        return b2_2.q(this.__db, new String[]{"DeletedTable"}, new DeletedItemsCallable(this, query));
    }
}
