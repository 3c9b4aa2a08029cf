/*
 * Implements the Room database for four tables: reports, albums, album images and deleted items,
 * at schema version 10. createOpenHelper wraps a RoomOpenHelper delegate in a
 * SupportSQLiteOpenHelper. Room calls that delegate to create or drop the tables, validate the
 * on-disk schema against the expected one, and finish opening, which stores the database and
 * starts change tracking. The invalidation tracker watches the same four tables so observers are
 * told of writes. Each DAO accessor lazily builds one DAO per database instance, using
 * double-checked locking on this together with the volatile fields.
 */
package com.alnolin.common.legolife.infrastructure.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.album.data.AlbumDaoImpl;
import app.album.data.DataStore;
import app.album.data.ImageDaoImpl;
import app.album.data.ItemDao;
import app.cart.DeletedItemDao;
import app.cart.ItemStore;
import app.report.ReportDaoImpl;
import app.report.ReportRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class LegoLifeDatabase_Impl extends LegoLifeDatabase {
    /**
     * Cached DAO instances, each written at most once inside a block synchronized on this. They
     * are volatile so the unlocked first check in the accessors sees a fully published object.
     */
    public volatile DeletedItemDao _deletedDao;
    public volatile ImageDaoImpl _imageDao;
    public volatile AlbumDaoImpl _albumDao;

    public volatile ReportDaoImpl _reportDao;


    @Override // androidx.room.RoomDatabase
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Only these four tables are observed, and there are no shadow or view tables. A table
        // added to createAllTables but not listed here would never notify observers of changes.
        return new InvalidationTracker(this, shadowTables, viewTables, "ReportTable", "AlbumTable", "ImageTable", "DeletedTable");
    }

    @Override // androidx.room.RoomDatabase
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {

        // The 10 passed to the delegate is the schema version; a stored version that differs makes
        // Room run migrations before onValidateSchema. The two strings after the delegate are the
        // identity hash and the legacy hash that Room compares against room_master_table when it
        // opens the database.
        RoomOpenHelper delegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Every table uses an AUTOINCREMENT integer id as its primary key, which matches
                // primaryKeyPosition 1 for id in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ReportTable` (`ReportItemId` TEXT NOT NULL, `ReporterUserId` TEXT NOT NULL, `ReportReason` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumTable` (`Title` TEXT NOT NULL, `Description` TEXT, `Thumbnail` TEXT NOT NULL, `Timestamp` TEXT NOT NULL, `Tags` TEXT NOT NULL, `UserId` TEXT NOT NULL, `DisplayName` TEXT NOT NULL, `TextDecorations` TEXT, `ShouldPlayAsGif` INTEGER NOT NULL, `IsRepostable` INTEGER NOT NULL, `TextCommentsAllowed` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The unique index means two album rows with the same Thumbnail text conflict on
                // insert.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AlbumTable_Thumbnail` ON `AlbumTable` (`Thumbnail`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ImageTable` (`Image` TEXT NOT NULL, `AlbumId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Image values must be unique across all albums, not just within one AlbumId.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ImageTable_Image` ON `ImageTable` (`Image`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DeletedTable` (`itemId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same identity hash passed to RoomOpenHelper. On
                // later opens Room compares the stored value with it and fails if they differ, so
                // the two strings change together when the schema changes.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea21f1954aa009036e60e911d9341856')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only the four entity tables are dropped; room_master_table stays and is
                // rewritten with INSERT OR REPLACE when createAllTables runs again.
                db.execSQL("DROP TABLE IF EXISTS `ReportTable`");
                db.execSQL("DROP TABLE IF EXISTS `AlbumTable`");
                db.execSQL("DROP TABLE IF EXISTS `ImageTable`");
                db.execSQL("DROP TABLE IF EXISTS `DeletedTable`");
                List list = LegoLifeDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        LegoLifeDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                List list = LegoLifeDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        LegoLifeDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored before internalInitInvalidationTracker(db) and the callbacks run, so anything
                // they reach through this instance already sees it set.
                LegoLifeDatabase_Impl.this.mDatabase = db;
                // The tracker is set up on the opened database before the callbacks' onOpen runs,
                // so callbacks that write see their changes tracked.
                LegoLifeDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = LegoLifeDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        LegoLifeDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {

            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration step; it removes Room's FTS sync triggers so a
                // migration can alter tables freely.
                DBUtil.dropFtsSyncTriggers(db);
            }


            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each block builds the expected TableInfo for one table and compares it with what
                // TableInfo.read finds in the file. The checks go in nesting order Report, Album,
                // Image, Deleted, and the first mismatch returns a failure naming that table and
                // its entity with both dumps. Column arguments are name, type, notNull,
                // primary-key position (1 only for id), default value (none) and created-from 1.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
                hashMap.put("ReportItemId", new TableInfo.Column("ReportItemId", "TEXT", true, 0, null, 1));
                hashMap.put("ReporterUserId", new TableInfo.Column("ReporterUserId", "TEXT", true, 0, null, 1));
                hashMap.put("ReportReason", new TableInfo.Column("ReportReason", "INTEGER", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo aVar = new TableInfo("ReportTable", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(db, "ReportTable");
                if (aVar.equals(read)) {
                    HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(12);
                    hashMap2.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, 1));
                    // Description and TextDecorations are expected nullable, matching the columns
                    // without NOT NULL at creation. A file where Description was NOT NULL would
                    // fail here at the AlbumTable comparison.
                    hashMap2.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, 1));
                    hashMap2.put("Thumbnail", new TableInfo.Column("Thumbnail", "TEXT", true, 0, null, 1));
                    hashMap2.put("Timestamp", new TableInfo.Column("Timestamp", "TEXT", true, 0, null, 1));
                    hashMap2.put("Tags", new TableInfo.Column("Tags", "TEXT", true, 0, null, 1));
                    hashMap2.put("UserId", new TableInfo.Column("UserId", "TEXT", true, 0, null, 1));
                    hashMap2.put("DisplayName", new TableInfo.Column("DisplayName", "TEXT", true, 0, null, 1));
                    hashMap2.put("TextDecorations", new TableInfo.Column("TextDecorations", "TEXT", false, 0, null, 1));
                    hashMap2.put("ShouldPlayAsGif", new TableInfo.Column("ShouldPlayAsGif", "INTEGER", true, 0, null, 1));
                    hashMap2.put("IsRepostable", new TableInfo.Column("IsRepostable", "INTEGER", true, 0, null, 1));
                    hashMap2.put("TextCommentsAllowed", new TableInfo.Column("TextCommentsAllowed", "INTEGER", true, 0, null, 1));
                    hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    HashSet hashSet3 = new HashSet<>(0);
                    HashSet<TableInfo.Index> hashSet4 = new HashSet<>(1);
                    // The index must match exactly in name, uniqueness, column and ASC order, or
                    // the AlbumTable check fails even when all columns match.
                    hashSet4.add(new TableInfo.Index("index_AlbumTable_Thumbnail", true, Arrays.asList("Thumbnail"), Arrays.asList("ASC")));
                    TableInfo aVar2 = new TableInfo("AlbumTable", hashMap2, hashSet3, hashSet4);
                    TableInfo read2 = TableInfo.read(db, "AlbumTable");
                    if (aVar2.equals(read2)) {
                        HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(3);
                        hashMap3.put("Image", new TableInfo.Column("Image", "TEXT", true, 0, null, 1));
                        hashMap3.put("AlbumId", new TableInfo.Column("AlbumId", "INTEGER", true, 0, null, 1));
                        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        HashSet hashSet5 = new HashSet<>(0);
                        HashSet<TableInfo.Index> hashSet6 = new HashSet<>(1);
                        hashSet6.add(new TableInfo.Index("index_ImageTable_Image", true, Arrays.asList("Image"), Arrays.asList("ASC")));
                        TableInfo aVar3 = new TableInfo("ImageTable", hashMap3, hashSet5, hashSet6);
                        TableInfo read3 = TableInfo.read(db, "ImageTable");
                        if (aVar3.equals(read3)) {
                            HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(3);
                            hashMap4.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, 1));
                            hashMap4.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                            hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                            HashSet hashSet7 = new HashSet<>(0);
                            HashSet<TableInfo.Index> hashSet8 = new HashSet<>(0);
                            TableInfo aVar4 = new TableInfo("DeletedTable", hashMap4, hashSet7, hashSet8);
                            TableInfo read4 = TableInfo.read(db, "DeletedTable");
                            if (!aVar4.equals(read4)) {
                                return new RoomOpenHelper.ValidationResult(false, "DeletedTable(com.alnolin.common.legolife.infrastructure.database.deleted.DeletedEntity).\n Expected:\n" + aVar4 + "\n Found:\n" + read4);
                            }
                            // Only reached when all four tables match, so a valid result means the
                            // whole schema agrees.
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                        return new RoomOpenHelper.ValidationResult(false, "ImageTable(com.alnolin.common.legolife.infrastructure.database.album.entities.ImageEntity).\n Expected:\n" + aVar3 + "\n Found:\n" + read3);
                    }
                    return new RoomOpenHelper.ValidationResult(false, "AlbumTable(com.alnolin.common.legolife.infrastructure.database.album.entities.AlbumEntity).\n Expected:\n" + aVar2 + "\n Found:\n" + read2);
                }
                return new RoomOpenHelper.ValidationResult(false, "ReportTable(com.alnolin.common.legolife.infrastructure.database.reporting.ReportItem).\n Expected:\n" + aVar + "\n Found:\n" + read);
            }
        }, "ea21f1954aa009036e60e911d9341856", "3487c52a721cb9e918a1f93a6cefb062");
        Context context = configuration.context;
        // Fails fast with a null-parameter exception when the configuration carries no context,
        // before any helper is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The delegate is installed as the open callback, so the factory's helper drives
        // createAllTables, the migrations and onOpen. The name comes from the Room configuration,
        // and a null name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration configuration2 = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(delegate).build();
        return configuration.sqliteOpenHelperFactory.create(configuration2);
    }

    /**
     * Empties all four tables in one transaction, then checkpoints and vacuums outside it.
     */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `ReportTable`");
            db.execSQL("DELETE FROM `AlbumTable`");
            db.execSQL("DELETE FROM `ImageTable`");
            db.execSQL("DELETE FROM `DeletedTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after endTransaction so the emptied pages are written back from
            // the WAL before VACUUM compacts the file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when this call is
            // nested in a caller's outer transaction; the rows are still deleted.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so no auto-migrations are supplied.
        return Arrays.asList(new Migration[0]);
    }


    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, which matches getAutoMigrations supplying no auto-migrations, so Room needs no
        // specs.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the four DAO types is registered with an empty list, meaning none of them
        // requires a type converter.
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(ReportRepository.class, Collections.emptyList());
        hashMap.put(DataStore.class, Collections.emptyList());
        hashMap.put(ItemDao.class, Collections.emptyList());
        hashMap.put(ItemStore.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase

    public final DataStore reportDao() {
        DataStore dataStore;
        if (this._albumDao != null) {
            return this._albumDao;
        }
        synchronized (this) {
            if (this._albumDao == null) {
                this._albumDao = new AlbumDaoImpl(this);
            }
            dataStore = this._albumDao;
        }
        return dataStore;
    }

    @Override // com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase

    public final ItemStore albumDao() {
        DeletedItemDao deletedItemDao;
        if (this._deletedDao != null) {
            return this._deletedDao;
        }
        synchronized (this) {
            if (this._deletedDao == null) {
                this._deletedDao = new DeletedItemDao(this);
            }
            deletedItemDao = this._deletedDao;
        }
        return deletedItemDao;
    }

    @Override // com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase

    public final ItemDao deletedItemDao() {
        ImageDaoImpl imageDaoImpl;
        if (this._imageDao != null) {
            return this._imageDao;
        }
        synchronized (this) {
            if (this._imageDao == null) {
                this._imageDao = new ImageDaoImpl(this);
            }
            imageDaoImpl = this._imageDao;
        }
        return imageDaoImpl;
    }

    @Override // com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase
    public final ReportRepository activityDao() {

        if (this._reportDao != null) {
            return this._reportDao;
        }
        synchronized (this) {
            if (this._reportDao == null) {
                this._reportDao = new ReportDaoImpl(this);
            }
            return this._reportDao;
        }
    }

}
