/*
 * Supplies Room's reusable delete statement, which removes every ReportTable row whose
 * ReporterUserId equals the one bound value.
 */
package app.report;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReportEntityDeleteAdapter extends SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      return "DELETE FROM ReportTable WHERE ReporterUserId = ?";
   }

   public ReportEntityDeleteAdapter(RoomDatabase __db) {
      super(__db);
   }
}
