/*
 * Room insertion adapter that writes an Item into DeletedTable, binding itemId, timestamp and
 * quantity to the three columns.
 */
package app.cart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter<Item> {
    @Override // app.room.EntityAdapter
    public final String createQuery() {
        // nullif turns a bound 0 into NULL for id, so an Item whose quantity is 0 inserts no
        // explicit id; OR ABORT makes a conflicting row fail the insert.
        return "INSERT OR ABORT INTO `DeletedTable` (`itemId`,`timestamp`,`id`) VALUES (?,?,nullif(?, 0))";
    }

    public InsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // app.room.EntityAdapter
    public final void bind(SupportSQLiteStatement supportStatement, Item item) {
        String itemId = item.itemId;
        // A null itemId is bound as SQL NULL instead of calling bindString with null.
        if (itemId == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, itemId);
        }
        supportStatement.bindLong(2, item.timestamp);
        supportStatement.bindLong(3, item.quantity);
    }
}
