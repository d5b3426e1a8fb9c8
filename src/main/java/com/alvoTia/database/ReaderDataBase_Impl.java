/*
 * Concrete Room database for two tables, RecentPDF and StarredPDF, at schema version 3.
 * createOpenHelper supplies a delegate that creates the tables on first use and checks their live
 * layout against the expected columns. On open, the same delegate wires up the invalidation
 * tracker and the registered callbacks. The PdfDao is created lazily and shared. clearAllTables
 * empties both tables in one transaction and must run off the main thread.
 */
package com.alvoTia.database;

import android.content.Context;

import app.pdf.data.PdfDao;
import app.pdf.data.PdfDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// Файл: com.alvoTia.database.ReaderDataBase_Impl
public final class ReaderDataBase_Impl extends ReaderDataBase {
    /**
     * Volatile so that the unlocked read in pdfDao sees either null or a fully constructed DAO.
     */
    public volatile PdfDao _pdfDao;

    @Override // RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table is a shadow of another and no views are tracked, so
        // observers are told only about changes to the two named tables.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "RecentPDF", "StarredPDF");
    }

    @Override // RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 is the schema version that Room compares with the stored version to decide whether
        // migrations must run.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Any change to these columns has to be mirrored in onValidateSchema and in the
                // identity hash, or opening an existing database fails its checks.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RecentPDF` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdfName` TEXT NOT NULL, `pdfPath` TEXT NOT NULL, `sizeTime` TEXT NOT NULL, `isStarred` INTEGER NOT NULL, `extension` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `StarredPDF` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdfPath` TEXT NOT NULL, `sizeTime` TEXT NOT NULL, `isStarred` INTEGER NOT NULL, `extension` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room stores the schema identity hash in row 42 of its master table and compares
                // it on open, so it must equal the first hash passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc8a90f4671d3476c5af995f7a050716')");
            }

            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `RecentPDF`");
                db.execSQL("DROP TABLE IF EXISTS `StarredPDF`");
                if (ReaderDataBase_Impl.this.mCallbacks != null) {
                    int size = ReaderDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ReaderDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (ReaderDataBase_Impl.this.mCallbacks != null) {
                    int size = ReaderDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ReaderDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first so that the invalidation tracker and the callbacks below
                // all see the opened database.
                ReaderDataBase_Impl.this.mDatabase = db;
                ReaderDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (ReaderDataBase_Impl.this.mCallbacks != null) {
                    int size = ReaderDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Registered callbacks get onOpen in registration order, after the tracker
                        // is ready.
                        ReaderDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Room's post-migration step that removes full-text search sync triggers, although
                // neither table here is a full-text table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected layout of RecentPDF. Each Column gives the name, type, not-null flag,
                // primary key position (1 only for id, 0 otherwise), no default, and 1 meaning it
                // comes from the entity definition.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(6);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("pdfName", new TableInfo.Column("pdfName", "TEXT", true, 0, null, 1));
                hashMap.put("pdfPath", new TableInfo.Column("pdfPath", "TEXT", true, 0, null, 1));
                hashMap.put("sizeTime", new TableInfo.Column("sizeTime", "TEXT", true, 0, null, 1));
                hashMap.put("isStarred", new TableInfo.Column("isStarred", "INTEGER", true, 0, null, 1));
                hashMap.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, 1));
                // Neither table expects any foreign keys or indices.
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo recentInfo = new TableInfo("RecentPDF", hashMap, hashSet, hashSet2);
                TableInfo recentExisting = TableInfo.read(db, "RecentPDF");
                // A mismatch returns at once with both layouts in the message, so a RecentPDF
                // error hides any StarredPDF problem until it is resolved.
                if (!recentInfo.equals(recentExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecentPDF(com.alvoTia.database.RecentPDF).\n Expected:\n" + recentInfo + "\n Found:\n" + recentExisting);
                }
                // StarredPDF has the same columns as RecentPDF except pdfName, which is why it has
                // five entries.
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(5);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("pdfPath", new TableInfo.Column("pdfPath", "TEXT", true, 0, null, 1));
                hashMap2.put("sizeTime", new TableInfo.Column("sizeTime", "TEXT", true, 0, null, 1));
                hashMap2.put("isStarred", new TableInfo.Column("isStarred", "INTEGER", true, 0, null, 1));
                hashMap2.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet4 = new HashSet<>(0);
                TableInfo starredInfo = new TableInfo("StarredPDF", hashMap2, hashSet3, hashSet4);
                TableInfo starredExisting = TableInfo.read(db, "StarredPDF");
                if (!starredInfo.equals(starredExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "StarredPDF(com.alvoTia.database.StarredPDF).\n Expected:\n" + starredInfo + "\n Found:\n" + starredExisting);
                }
                // This is reached only when both live tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "dc8a90f4671d3476c5af995f7a050716", "be6dae005518dc87c16ef88d90680411");
        Context context = configuration.context;
        String str = configuration.name;
        // A null context is rejected with IllegalArgumentException, while a null name is passed
        // through, which SupportSQLiteOpenHelper treats as an in-memory database.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, str, openHelper, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // RoomDatabase
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes below run synchronously.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // If either DELETE throws, setTransactionSuccessful is skipped and endTransaction
            // rolls back, so either both tables are emptied or neither is. DELETE does not reset
            // the AUTOINCREMENT counters, so new ids continue past the old highest one.
            super.beginTransaction();
            db.execSQL("DELETE FROM `RecentPDF`");
            db.execSQL("DELETE FROM `StarredPDF`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override // RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Returns an empty list because no auto-migrations are defined, and the map of specs is
        // not read.
        return Arrays.asList(new Migration[0]);
    }

    @Override // RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // PdfDao is mapped to an empty list, meaning it needs no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(PdfDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // ReaderDataBase
    public PdfDao pdfDao() {
        PdfDao pdfDao;
        // Fast path with no locking once the DAO exists.
        if (this._pdfDao != null) {
            return this._pdfDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads racing past the first check still
            // create only one PdfDaoImpl. For example, if threads A and B both see null, A builds
            // the DAO, and B then finds it set and reuses it.
            if (this._pdfDao == null) {
                this._pdfDao = new PdfDaoImpl(this);
            }
            pdfDao = this._pdfDao;
        }
        return pdfDao;
    }
}
