/*
 * Runs the bound ReportTable query for ReportDaoImpl.observeReports and turns each row into a
 * ReportRequest. The Flow built there can call this callable again on each table change, reusing
 * the same statement each time. The returned list is sized from the row count and is empty when no
 * rows match.
 */
package app.report;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ReportQueryCallable implements Callable {
   public final ReportDaoImpl owner;
   public final RoomSQLiteQuery _statement;

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(this.owner.__db, _statement, false, null);

      ArrayList _result;
      try {
         // Column indexes are looked up by name on every call. A missing column throws here rather
         // than letting the code read the wrong data.
         int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "ReportItemId");
         int _cursorIndexOfReporterUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ReporterUserId");
         int _cursorIndexOfReasonCode = CursorUtil.getColumnIndexOrThrow(cursor, "ReportReason");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         _result = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            boolean itemIdIsNull = cursor.isNull(_cursorIndexOfItemId);
            String _tmpReporterUserId = null;
            String _tmpItemId = itemIdIsNull ? null : cursor.getString(_cursorIndexOfItemId);
            if (!cursor.isNull(_cursorIndexOfReporterUserId)) {
               _tmpReporterUserId = cursor.getString(_cursorIndexOfReporterUserId);
            }

            int _tmpReasonCode = cursor.getInt(_cursorIndexOfReasonCode);
            // The constructor takes item id, reason code and reporter id, an order that differs
            // from the column order.
            ReportRequest _item = new ReportRequest(_tmpItemId, _tmpReasonCode, _tmpReporterUserId);
            // id is set after construction because the constructor has no id parameter.
            _item.id = cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
         }
      } finally {
         // Closing in finally frees the cursor even when a lookup or a read throws.
         cursor.close();
      }

      return _result;
   }

   // Frees the query once the flow no longer holds this callable.
   @Override
   public final void finalize() {
      this._statement.release();
   }

   public ReportQueryCallable(ReportDaoImpl owner, RoomSQLiteQuery _statement) {
      this.owner = owner;
      this._statement = _statement;
   }
}
