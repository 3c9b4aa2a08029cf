package app.report;

import app.room.RoomDatabase;
import app.room.RoomInsertionAdapter;
import app.sqlite.SupportStatement;

public final class ReportEntityInsertionAdapter extends RoomInsertionAdapter {
   @Override
   public final String createQuery() {
      // nullif turns an id of 0 into NULL. For example, id 0 is stored as NULL and id 7 as 7. OR
      // ABORT fails the insert on a constraint conflict.
      return "INSERT OR ABORT INTO `ReportTable` (`ReportItemId`,`ReporterUserId`,`ReportReason`,`id`) VALUES (?,?,?,nullif(?, 0))";
   }

   @Override
   public final void bind(SupportStatement statement, Object entity) {
      ReportRequest request = (ReportRequest) entity;
      String itemId = request.itemId;
      // Null strings bind SQL NULL rather than failing in bindString.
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

      // Value comes first, column index second.
      statement.bindLong(request.reasonCode, 3);
      statement.bindLong(request.id, 4);
   }

   public ReportEntityInsertionAdapter(RoomDatabase __db) {
      super(__db, 1);
   }
}
