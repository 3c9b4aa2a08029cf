/*
 * Maps a ReportRequest onto Room's reusable insert statement for ReportTable, binding the fields
 * in the query's column order.
 */
package app.report;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReportEntityInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      // nullif turns a bound id of 0 into NULL, so id 0 inserts no explicit id while id 7 inserts
      // 7. OR ABORT stops the statement when a constraint conflict occurs.
      return "INSERT OR ABORT INTO `ReportTable` (`ReportItemId`,`ReporterUserId`,`ReportReason`,`id`) VALUES (?,?,?,nullif(?, 0))";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // The entity must be a ReportRequest, otherwise this cast throws ClassCastException.
      ReportRequest request = (ReportRequest) entity;
      String itemId = request.itemId;
      if (itemId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, itemId);
      }

      String reporterUserId = request.reporterUserId;
      if (reporterUserId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, reporterUserId);
      }

      statement.bindLong(3, request.reasonCode);
      statement.bindLong(4, request.id);
   }

   public ReportEntityInsertionAdapter(RoomDatabase __db) {
      super(__db);
   }
}
