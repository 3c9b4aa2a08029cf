/*
 * Implements ReportRepository on top of a Room database, using two prepared statements built once
 * in the constructor. delete and report each run a single write inside their own transaction.
 * observeReports returns a Flow that runs the ReportTable query again whenever that table changes.
 */
package app.report;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

public final class ReportDaoImpl implements ReportRepository {
   public final RoomDatabase __db;
   public final ReportEntityInsertionAdapter insertionAdapter;
   public final ReportEntityDeleteAdapter deleteAdapter;

   public ReportDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.insertionAdapter = new ReportEntityInsertionAdapter(database);
      this.deleteAdapter = new ReportEntityDeleteAdapter(database);
   }

   @Override
   public final void delete(String reporterUserId) {
      RoomDatabase db = this.__db;
      // Room check that this blocking write is not called from inside a suspending transaction.
      db.assertNotSuspendingTransaction();
      SharedSQLiteStatement deleteAdapter = this.deleteAdapter;
      // The shared statement is borrowed here and released in the finally block, so it is returned
      // for reuse even when the delete throws.
      SupportSQLiteStatement stmt = deleteAdapter.acquire();
      // A null id binds SQL NULL. Because "ReporterUserId = NULL" is never true in SQL, nothing is
      // deleted in that case.
      if (reporterUserId == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, reporterUserId);
      }

      db.beginTransaction();

      try {
         stmt.executeUpdateDelete();
         // Without this mark, endTransaction rolls the delete back.
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         deleteAdapter.release(stmt);
      }

   }

   @Override
   public final Flow observeReports(String reporterUserId) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ReportTable WHERE ReporterUserId = ?", 1);
      _statement.bindString(1, reporterUserId);
      String[] tables = {"ReportTable"};
      ReportQueryCallable callable = new ReportQueryCallable(this, _statement);
      // false runs the query outside a transaction. The tables array tells Room which table
      // changes make it call the callable again.
      return CoroutinesRoom.createFlow(__db, false, tables, callable);
   }

   @Override
   public final void report(ReportRequest reportRequest) {
      RoomDatabase db = this.__db;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      try {
         this.insertionAdapter.insert(reportRequest);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

   }
}
