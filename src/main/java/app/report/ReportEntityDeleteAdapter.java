package app.report;

import app.room.RoomDatabase;
import app.room.RoomSharedStatement;

/**
 * Shared statement that removes every report by one reporter. Callers acquire and release it
 * around each use.
 */
public final class ReportEntityDeleteAdapter extends RoomSharedStatement {
   @Override
   public final String createQuery() {
      return "DELETE FROM ReportTable WHERE ReporterUserId = ?";
   }

   public ReportEntityDeleteAdapter(RoomDatabase __db) {
      super(__db);
   }
}
