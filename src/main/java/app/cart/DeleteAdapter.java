package app.cart;

import app.room.EntityAdapter;
import app.room.RoomDatabase;
import app.sqlite.SupportStatement;

public final class DeleteAdapter extends EntityAdapter<Item> {
    @Override // app.room.EntityAdapter
    public final String createQuery() {
        // Rows match on id alone; any other field of the Item is ignored.
        return "DELETE FROM `DeletedTable` WHERE `id` = ?";
    }

    public DeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override // app.room.EntityAdapter
    public final void bind(SupportStatement supportStatement, Item item) {
        // item.quantity is the value compared against id.
        supportStatement.bindLong(item.quantity, 1);
    }
}
