/*
 * Room database declaring four DAO accessors and one nested Migration per schema step from version
 * 1 to 10. Each migration raises the version by exactly one. So a database at version 3 reaches 10
 * only by running 3→4 through 9→10 in sequence. Tables that need a column removed or added with a
 * different shape are rebuilt: create a new table, copy rows, drop the old one, rename.
 */
package com.alnolin.common.legolife.infrastructure.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.album.data.DataStore
import app.album.data.ItemDao
import app.cart.ItemStore
import app.report.ReportRepository

abstract class LegoLifeDatabase : RoomDatabase() {
   abstract fun reportDao(): DataStore
   abstract fun albumDao(): ItemStore
   abstract fun deletedItemDao(): ItemDao
   abstract fun activityDao(): ReportRepository

   /**
    * Creates the report table, including an ExpirationDate column that the next step removes.
    */
   class Migration_1_2 : Migration(1, 2) {
      override fun migrate(database: SupportSQLiteDatabase) {
         database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ReportTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT " +
               "NULL, `ReportItemId` TEXT NOT NULL, " +
               "`ReporterUserId` TEXT NOT NULL, " +
               "`ExpirationDate` INTEGER NOT NULL, " +
               "`ReportReason` INTEGER NOT NULL)"
         )
      }
   }

   /**
    * Removes ExpirationDate by rebuilding ReportTable. Rows must be copied before the drop, or
    * they are lost. Ids are copied explicitly so existing rows keep their keys.
    */
   class Migration_2_3 : Migration(2, 3) {
      override fun migrate(database: SupportSQLiteDatabase) {
         database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ReportTable_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
               "NOT NULL, " +
               "`ReportItemId` TEXT NOT NULL, " +
               "`ReporterUserId` TEXT NOT NULL, " +
               "`ReportReason` INTEGER NOT NULL)"
         )
         database.execSQL(
            "INSERT INTO `ReportTable_new` (`id`, `ReportItemId`, `ReporterUserId`, " +
               "`ReportReason`) " +
               "SELECT `id`, `ReportItemId`, `ReporterUserId`, `ReportReason` FROM `ReportTable`"
         )
         database.execSQL("DROP TABLE `ReportTable`")
         database.execSQL("ALTER TABLE `ReportTable_new` RENAME TO `ReportTable`")
      }
   }

   /**
    * Adds the album and image tables. The unique indexes make any insert with an already stored
    * Thumbnail or Image value fail.
    */
   class Migration_3_4 : Migration(3, 4) {
      override fun migrate(database: SupportSQLiteDatabase) {
         database.execSQL(
            "CREATE TABLE IF NOT EXISTS `AlbumTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
               "NOT NULL, `Title` TEXT NOT NULL, `Description` TEXT, " +
               "`Thumbnail` TEXT NOT NULL, " +
               "`Timestamp` TEXT NOT NULL, " +
               "`Tags` TEXT NOT NULL, " +
               "`UserId` TEXT NOT NULL, " +
               "`DisplayName` TEXT NOT NULL)"
         )
         database.execSQL(
            "CREATE UNIQUE INDEX `index_AlbumTable_Thumbnail` ON " +
               "`AlbumTable` (`Thumbnail`)"
         )
         database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ImageTable` " +
               "(`id` INTEGER PRIMARY KEY AUTOINCREMENT" +
               " NOT NULL, " +
               "`Image` TEXT NOT NULL, " +
               "`AlbumId` INTEGER NOT NULL)"
         )
         database.execSQL(
            "CREATE UNIQUE INDEX `index_ImageTable_Image` " +
               "ON `ImageTable` (`Image`)"
         )
      }
   }

   /**
    * Adds the deleted-items table, with a numeric timestamp per item id.
    */
   class Migration_4_5 : Migration(4, 5) {
      override fun migrate(database: SupportSQLiteDatabase) {
         database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DeletedTable` (`id` INTEGER PRIMARY KEY " +
               "AUTOINCREMENT NOT NULL, " +
               "`itemId`" +
               " TEXT NOT NULL, " +
               "`timestamp`" +
               " BIGINT NOT NULL)"
         )
      }
   }

   /**
    * Rebuilds AlbumTable to add the nullable TextDecorations column.
    */
   class Migration_5_6 : Migration(5, 6) {
      override fun migrate(database: SupportSQLiteDatabase) {
         database.execSQL(
            "CREATE TABLE IF NOT EXISTS `AlbumTable_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
               "NOT NULL, `Title` TEXT NOT NULL, `Description` TEXT, " +
               "`Thumbnail` TEXT NOT NULL, " +
               "`Timestamp` TEXT NOT NULL, " +
               "`Tags` TEXT NOT NULL, " +
               "`UserId` TEXT NOT NULL, " +
               "`DisplayName` TEXT NOT NULL, " +
               "`TextDecorations` TEXT)"
         )
         // TextDecorations is left out of the column list, so every copied row gets NULL there.
         database.execSQL(
            "INSERT INTO `AlbumTable_new` (`id`, `Title`, `Description`, `Thumbnail`, " +
               "`Timestamp`, `Tags`, `UserId`, `DisplayName`) " +
               "SELECT `id`, `Title`, `Description`, `Thumbnail`, `Timestamp`, `Tags`, " +
               "`UserId`, `DisplayName` FROM `AlbumTable`"
         )
         database.execSQL("DROP TABLE `AlbumTable`")
         database.execSQL("ALTER TABLE `AlbumTable_new` RENAME TO `AlbumTable`")
         // Dropping the old table also dropped its index. So the index is created again on the
         // renamed table under the same name, which is free again.
         database.execSQL(
            "CREATE UNIQUE INDEX `index_AlbumTable_Thumbnail` ON " +
               "`AlbumTable` (`Thumbnail`)"
         )
      }
   }

   class Migration_6_7 : Migration(6, 7) {
      override fun migrate(database: SupportSQLiteDatabase) {
         // A NOT NULL column added to existing rows needs a default, so every current album gets
         // 0.
         database.execSQL("ALTER TABLE \'AlbumTable\' ADD COLUMN ShouldPlayAsGif INTEGER NOT NULL DEFAULT 0")
      }
   }

   class Migration_7_8 : Migration(7, 8) {
      override fun migrate(database: SupportSQLiteDatabase) {
         // Removes activity_table entirely, together with its rows.
         database.execSQL("DROP TABLE `activity_table`")
      }
   }

   class Migration_8_9 : Migration(8, 9) {
      override fun migrate(database: SupportSQLiteDatabase) {
         // Existing albums get 0 for IsRepostable through the default.
         database.execSQL("ALTER TABLE \'AlbumTable\' ADD COLUMN IsRepostable INTEGER NOT NULL DEFAULT 0")
      }
   }

   class Migration_9_10 : Migration(9, 10) {
      override fun migrate(database: SupportSQLiteDatabase) {
         // Existing albums get 0 for TextCommentsAllowed through the default.
         database.execSQL("ALTER TABLE \'AlbumTable\' ADD COLUMN TextCommentsAllowed INTEGER NOT NULL DEFAULT 0")
      }
   }

}
