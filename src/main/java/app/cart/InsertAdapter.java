package app.cart;

import app.room.EntityAdapter;
import app.room.RoomDatabase;
import app.sqlite.SupportStatement;

public final class InsertAdapter extends EntityAdapter<Item> {
    @Override // app.room.EntityAdapter
    public final String createQuery() {
        // OR ABORT fails the statement on a constraint conflict. Placeholder 3 gets item.quantity,
        // and nullif turns 0 into NULL, so quantity 0 stores a NULL id.
        return "INSERT OR ABORT INTO `DeletedTable` (`itemId`,`timestamp`,`id`) VALUES (?,?,nullif(?, 0))";
    }

    public InsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override // app.room.EntityAdapter
    public final void bind(SupportStatement supportStatement, Item item) {
        String itemId = item.itemId;
        // A null itemId has to go through bindNull rather than bindString.
        if (itemId == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, itemId);
        }
        supportStatement.bindLong(item.timestamp, 2);
        supportStatement.bindLong(item.quantity, 3);
    }
}
