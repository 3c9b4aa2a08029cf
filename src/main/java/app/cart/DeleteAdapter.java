/*
 * Room deletion adapter that removes one DeletedTable row by its id. DeletedItemDao.remove
 * acquires this adapter's statement, binds an Item to it and executes it.
 */
package app.cart;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter<Item> {
    @Override // app.room.EntityAdapter
    public final String createQuery() {
        return "DELETE FROM `DeletedTable` WHERE `id` = ?";
    }

    public DeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // app.room.EntityAdapter
    public final void bind(SupportSQLiteStatement supportStatement, Item item) {
        // The Item's quantity field supplies the id. DeletedItemsCallable fills quantity from the
        // id column in the same way.
        supportStatement.bindLong(1, item.quantity);
    }
}
