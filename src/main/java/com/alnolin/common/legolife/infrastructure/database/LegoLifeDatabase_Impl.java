package com.alnolin.common.legolife.infrastructure.database;

import android.content.Context;

import androidx.compose.ui.platform.b2_2;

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

import w4.j_2;
import w4.p_2;

public final class LegoLifeDatabase_Impl extends LegoLifeDatabase {
    public volatile DeletedItemDao _deletedDao;
    public volatile ImageDaoImpl _imageDao;
    public volatile AlbumDaoImpl _albumDao;

    public volatile ReportDaoImpl _reportDao;


    /**
     * Lists the four tables by the same names the CREATE statements use; the two maps are empty
     * because this schema declares no shadow tables and no views.
     */
    @Override // w4.o_2
    public final j_2 d() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new j_2(this, shadowTables, viewTables, "ReportTable", "AlbumTable", "ImageTable", "DeletedTable");
    }

    @Override // w4.o_2
    public final a5.c_2 e(w4.e_2 configuration) {

        // The 10 passed to the delegate callback is held alongside the schema below; the literal
        // inserted into room_master_table is the same string passed as this delegate's first hash,
        // so a schema change must update both together.
        p_2 delegate = new p_2(configuration, new p_2.a_2(10) {
            @Override // w4.p_2.a_2
            public final void a(b5.c_2 db) {
                // Every CREATE uses IF NOT EXISTS, so running this on a file that already holds a
                // table leaves that table and its rows as they are.
                db.o("CREATE TABLE IF NOT EXISTS `ReportTable` (`ReportItemId` TEXT NOT NULL, `ReporterUserId` TEXT NOT NULL, `ReportReason` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS `AlbumTable` (`Title` TEXT NOT NULL, `Description` TEXT, `Thumbnail` TEXT NOT NULL, `Timestamp` TEXT NOT NULL, `Tags` TEXT NOT NULL, `UserId` TEXT NOT NULL, `DisplayName` TEXT NOT NULL, `TextDecorations` TEXT, `ShouldPlayAsGif` INTEGER NOT NULL, `IsRepostable` INTEGER NOT NULL, `TextCommentsAllowed` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_AlbumTable_Thumbnail` ON `AlbumTable` (`Thumbnail`)");
                db.o("CREATE TABLE IF NOT EXISTS `ImageTable` (`Image` TEXT NOT NULL, `AlbumId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_ImageTable_Image` ON `ImageTable` (`Image`)");
                db.o("CREATE TABLE IF NOT EXISTS `DeletedTable` (`itemId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Row id 42 is the single fixed key; INSERT OR REPLACE overwrites that row rather
                // than adding a second one.
                db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea21f1954aa009036e60e911d9341856')");
            }

            @Override // w4.p_2.a_2
            public final void b(b5.c_2 db) {
                // All four tables are dropped, which discards every row they held.
                db.o("DROP TABLE IF EXISTS `ReportTable`");
                db.o("DROP TABLE IF EXISTS `AlbumTable`");
                db.o("DROP TABLE IF EXISTS `ImageTable`");
                db.o("DROP TABLE IF EXISTS `DeletedTable`");
                List list = LegoLifeDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i10 = 0; i10 < size; i10++) {
                        LegoLifeDatabase_Impl.this.g.get(i10).getClass();
                    }
                }
            }

            @Override // w4.p_2.a_2
            public final void c(b5.c_2 db) {
                List list = LegoLifeDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i10 = 0; i10 < size; i10++) {
                        LegoLifeDatabase_Impl.this.g.get(i10).getClass();
                    }
                }
            }

            @Override // w4.p_2.a_2
            public final void d(b5.c_2 db) {
                // The opened database is stored before l(db) and the callbacks run, so anything
                // they reach through this instance already sees it set.
                LegoLifeDatabase_Impl.this.a = db;
                LegoLifeDatabase_Impl.this.l(db);
                List list = LegoLifeDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i10 = 0; i10 < size; i10++) {
                        LegoLifeDatabase_Impl.this.g.get(i10).a(db);
                    }
                }
            }

            @Override
            public final void e() {

            }

            @Override
            public final void f(b5.c_2 db) {
                b2_2.u(db);
            }


            @Override // w4.p_2.a_2
            public final p_2.b_2 g(b5.c_2 db) {
                // The expected schema must mirror the CREATE statements exactly. In each column
                // entry the boolean is NOT NULL (false only for Description and TextDecorations),
                // and the integer after the type is the column's primary-key position: 1 for id, 0
                // for columns outside the key.
                HashMap<String, y4.a_2.a_3> hashMap = new HashMap<>(4);
                hashMap.put("ReportItemId", new y4.a_2.a_3("ReportItemId", "TEXT", true, 0, null, 1));
                hashMap.put("ReporterUserId", new y4.a_2.a_3("ReporterUserId", "TEXT", true, 0, null, 1));
                hashMap.put("ReportReason", new y4.a_2.a_3("ReportReason", "INTEGER", true, 0, null, 1));
                hashMap.put("id", new y4.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet<>(0);
                HashSet<y4.a_2.d_2> hashSet2 = new HashSet<>(0);
                y4.a_2 aVar = new y4.a_2("ReportTable", hashMap, hashSet, hashSet2);
                y4.a_2 read = y4.a_2.a(db, "ReportTable");
                // Tables are checked in a fixed order: Report, Album, Image, Deleted. The first
                // mismatch returns a failure holding the expected and found descriptions, and the
                // tables after it are not read.
                if (aVar.equals(read)) {
                    // The capacity of 12 equals AlbumTable's column count.
                    HashMap<String, y4.a_2.a_3> hashMap2 = new HashMap<>(12);
                    hashMap2.put("Title", new y4.a_2.a_3("Title", "TEXT", true, 0, null, 1));
                    hashMap2.put("Description", new y4.a_2.a_3("Description", "TEXT", false, 0, null, 1));
                    hashMap2.put("Thumbnail", new y4.a_2.a_3("Thumbnail", "TEXT", true, 0, null, 1));
                    hashMap2.put("Timestamp", new y4.a_2.a_3("Timestamp", "TEXT", true, 0, null, 1));
                    hashMap2.put("Tags", new y4.a_2.a_3("Tags", "TEXT", true, 0, null, 1));
                    hashMap2.put("UserId", new y4.a_2.a_3("UserId", "TEXT", true, 0, null, 1));
                    hashMap2.put("DisplayName", new y4.a_2.a_3("DisplayName", "TEXT", true, 0, null, 1));
                    hashMap2.put("TextDecorations", new y4.a_2.a_3("TextDecorations", "TEXT", false, 0, null, 1));
                    hashMap2.put("ShouldPlayAsGif", new y4.a_2.a_3("ShouldPlayAsGif", "INTEGER", true, 0, null, 1));
                    hashMap2.put("IsRepostable", new y4.a_2.a_3("IsRepostable", "INTEGER", true, 0, null, 1));
                    hashMap2.put("TextCommentsAllowed", new y4.a_2.a_3("TextCommentsAllowed", "INTEGER", true, 0, null, 1));
                    hashMap2.put("id", new y4.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                    HashSet hashSet3 = new HashSet<>(0);
                    HashSet<y4.a_2.d_2> hashSet4 = new HashSet<>(1);
                    // The true flag marks the index as UNIQUE, matching the CREATE UNIQUE INDEX on
                    // Thumbnail; the lists give the one column and its ASC order.
                    hashSet4.add(new y4.a_2.d_2("index_AlbumTable_Thumbnail", true, Arrays.asList("Thumbnail"), Arrays.asList("ASC")));
                    y4.a_2 aVar2 = new y4.a_2("AlbumTable", hashMap2, hashSet3, hashSet4);
                    y4.a_2 read2 = y4.a_2.a(db, "AlbumTable");
                    if (aVar2.equals(read2)) {
                        HashMap<String, y4.a_2.a_3> hashMap3 = new HashMap<>(3);
                        hashMap3.put("Image", new y4.a_2.a_3("Image", "TEXT", true, 0, null, 1));
                        hashMap3.put("AlbumId", new y4.a_2.a_3("AlbumId", "INTEGER", true, 0, null, 1));
                        hashMap3.put("id", new y4.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                        HashSet hashSet5 = new HashSet<>(0);
                        HashSet<y4.a_2.d_2> hashSet6 = new HashSet<>(1);
                        hashSet6.add(new y4.a_2.d_2("index_ImageTable_Image", true, Arrays.asList("Image"), Arrays.asList("ASC")));
                        y4.a_2 aVar3 = new y4.a_2("ImageTable", hashMap3, hashSet5, hashSet6);
                        y4.a_2 read3 = y4.a_2.a(db, "ImageTable");
                        if (aVar3.equals(read3)) {
                            HashMap<String, y4.a_2.a_3> hashMap4 = new HashMap<>(3);
                            hashMap4.put("itemId", new y4.a_2.a_3("itemId", "TEXT", true, 0, null, 1));
                            hashMap4.put("timestamp", new y4.a_2.a_3("timestamp", "INTEGER", true, 0, null, 1));
                            hashMap4.put("id", new y4.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                            HashSet hashSet7 = new HashSet<>(0);
                            HashSet<y4.a_2.d_2> hashSet8 = new HashSet<>(0);
                            y4.a_2 aVar4 = new y4.a_2("DeletedTable", hashMap4, hashSet7, hashSet8);
                            y4.a_2 read4 = y4.a_2.a(db, "DeletedTable");
                            if (!aVar4.equals(read4)) {
                                return new p_2.b_2("DeletedTable(com.alnolin.common.legolife.infrastructure.database.deleted.DeletedEntity).\n Expected:\n" + aVar4 + "\n Found:\n" + read4, false);
                            }
                            // The null message with true is returned only when all four tables
                            // match.
                            return new p_2.b_2(null, true);
                        }
                        return new p_2.b_2("ImageTable(com.alnolin.common.legolife.infrastructure.database.album.entities.ImageEntity).\n Expected:\n" + aVar3 + "\n Found:\n" + read3, false);
                    }
                    return new p_2.b_2("AlbumTable(com.alnolin.common.legolife.infrastructure.database.album.entities.AlbumEntity).\n Expected:\n" + aVar2 + "\n Found:\n" + read2, false);
                }
                return new p_2.b_2("ReportTable(com.alnolin.common.legolife.infrastructure.database.reporting.ReportItem).\n Expected:\n" + aVar + "\n Found:\n" + read, false);
            }
        }, "ea21f1954aa009036e60e911d9341856", "3487c52a721cb9e918a1f93a6cefb062");
        Context context = configuration.a;
        hr.j_2.f("context", context);
        // Uses the context and configuration.b from the incoming configuration with this delegate;
        // the helper is built by configuration.c's factory.
        a5.c_2.b_2 configuration2 = new a5.c_2.b_2(context, configuration.b, delegate, false, false);
        return configuration.c.a(configuration2);
    }

    @Override // w4.o_2
    public final List f(LinkedHashMap linkedHashMap) {
        // Returns an empty list, so no x4.a_2 entries are supplied.
        return Arrays.asList(new x4.a_2[0]);
    }


    @Override // w4.o_2
    public final Set<Class<? extends d8.a_2>> h() {
        return new HashSet();
    }

    @Override // w4.o_2
    public final Map<Class<?>, List<Class<?>>> i() {
        // Each DAO type maps to an empty list, so none declares further types.
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(ReportRepository.class, Collections.emptyList());
        hashMap.put(DataStore.class, Collections.emptyList());
        hashMap.put(ItemDao.class, Collections.emptyList());
        hashMap.put(ItemStore.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase

    public final DataStore reportDao() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check under the lock stops two threads from each building an instance. The
        // returned instance is an AlbumDaoImpl.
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
        // Same lazy, locked creation; the returned instance is a DeletedItemDao.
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
        // Same lazy, locked creation; the returned instance is an ImageDaoImpl.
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

        // Same lazy, locked creation of a ReportDaoImpl; here the return happens inside the lock.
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
