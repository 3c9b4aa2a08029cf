/*
 * Turns the rows of the DeletedTable query into Items for the Flow that DeletedItemDao.getAll
 * builds. The Flow calls call() for each emission, reusing the same query object. That query is
 * released only when this object is finalized.
 */
package app.cart;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import app.pipeline.Utils;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeletedItemsCallable implements Callable<List<Item>> {
    public final DeletedItemDao dao;
    public final RoomSQLiteQuery statement;

    public DeletedItemsCallable(DeletedItemDao deletedItemDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = deletedItemDao;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<Item> call() {
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Columns are looked up by name, so their order in the table does not matter. A
            // missing column throws before any row is read.
            int columnIndexOrThrow = Utils.getColumnIndexOrThrow(query, "itemId");
            int columnIndexOrThrow2 = Utils.getColumnIndexOrThrow(query, "timestamp");
            int columnIndexOrThrow3 = Utils.getColumnIndexOrThrow(query, "id");
            // Sized to the row count; an empty table yields an empty list rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // A NULL itemId column stays null in the Item.
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                Item item = new Item(query.getLong(columnIndexOrThrow2), string);
                // The row id is stored in quantity, the field that InsertAdapter and DeleteAdapter
                // bind as id.
                item.quantity = query.getInt(columnIndexOrThrow3);
                arrayList.add(item);
            }
            return arrayList;
        } finally {
            // The cursor is closed even when mapping throws.
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
