/*
 * Implements the PdfDao contract on a Room database, mapping the RecentPDF and StarredPDF tables
 * to RecentPdf and StarredPdf objects. Writes go through insertion, deletion and update adapters
 * or shared delete statements that the constructor builds. Each write runs in its own transaction,
 * which commits only if the statement finishes without throwing. The observe methods return
 * LiveData that re-runs its bound query on a background executor whenever the watched table
 * changes. The get methods query once on the calling thread and return a plain list or an id.
 */
package app.pdf.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds one database handle plus one reusable statement helper for each kind of write. All of them
 * are built in the constructor and shared by every call, so the only per-call state is the pooled
 * query objects that reads acquire.
 */
public final class PdfDaoImpl implements PdfDao {
  /**
   * The database that every adapter, shared statement and query here is bound to. Its transaction
   * calls and its invalidation tracker drive every method below.
   */
  public final RoomDatabase __db;

  /**
   * Writes RecentPDF rows with INSERT OR REPLACE, so a row that collides on a unique key is
   * deleted and the new row takes its place instead of the insert failing.
   */
  public final EntityInsertionAdapter<RecentPdf> __insertionAdapterOfRecentPdf;

  /**
   * Writes StarredPDF rows with INSERT OR ABORT, so a key collision makes the statement fail and
   * throw rather than overwrite the existing row.
   */
  public final EntityInsertionAdapter<StarredPdf> __insertionAdapterOfStarredPdf;

  /**
   * Deletes a RecentPDF row chosen only by the entity's id. Every other field of the passed object
   * is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<RecentPdf> __deletionAdapterOfRecentPdf;

  /**
   * Deletes a StarredPDF row chosen only by id, like the RecentPDF deletion adapter.
   */
  public final EntityDeletionOrUpdateAdapter<StarredPdf> __deletionAdapterOfStarredPdf;

  /**
   * Rewrites every column of the RecentPDF row whose id matches, with OR REPLACE conflict
   * handling.
   */
  public final EntityDeletionOrUpdateAdapter<RecentPdf> __updateAdapterOfRecentPdf;

  /**
   * Rewrites every column of the matching StarredPDF row, with OR ABORT conflict handling.
   */
  public final EntityDeletionOrUpdateAdapter<StarredPdf> __updateAdapterOfStarredPdf;

  /**
   * Reusable statement that removes every RecentPDF row with a given pdfPath, not just the first
   * one.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteRecentByPath;

  /**
   * Reusable path-based delete for StarredPDF. Every row sharing the path is removed.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteStarredByPath;

  /**
   * Builds all adapters and shared statements up front against the given database. The SQL each
   * createQuery returns is what runs later, so the column order in that text must match the bind
   * indexes each adapter uses.
   */
  public PdfDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentPdf = new EntityInsertionAdapter<RecentPdf>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. An entity built with id 0 is inserted with a
        // NULL key, which lets SQLite choose one when id is an integer primary key. An entity with
        // id 12 is written as 12 and, under OR REPLACE, replaces any row already holding 12.
        return "INSERT OR REPLACE INTO `RecentPDF` (`id`,`pdfName`,`pdfPath`,`sizeTime`,`isStarred`,`extension`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final RecentPdf entity) {
        statement.bindLong(1, entity.id);
        // Null strings are routed to bindNull rather than bindString, so the column stores SQL
        // NULL. The same branch repeats for every nullable text field below.
        if (entity.pdfName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.pdfName);
        }
        if (entity.pdfPath == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.pdfPath);
        }
        if (entity.sizeTime == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.sizeTime);
        }
        // SQLite has no boolean type, so isStarred is stored as 1 for true and 0 for false. The
        // readers later in this class treat any nonzero value as true.
        final int _tmp = entity.isStarred ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.extension == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.extension);
        }
      }
    };
    // Starred insert adapter: its column list omits pdfName because the StarredPDF table has no
    // such column.
    this.__insertionAdapterOfStarredPdf = new EntityInsertionAdapter<StarredPdf>(__db) {
      @Override
      protected String createQuery() {
        // Uses the same nullif rule for id as the RecentPDF insert. Because of OR ABORT, inserting
        // an id that already exists fails with a constraint exception instead of overwriting the
        // row.
        return "INSERT OR ABORT INTO `StarredPDF` (`id`,`pdfPath`,`sizeTime`,`isStarred`,`extension`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StarredPdf entity) {
        statement.bindLong(1, entity.id);
        if (entity.pdfPath == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.pdfPath);
        }
        if (entity.sizeTime == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.sizeTime);
        }
        // Uses the same 1/0 encoding of isStarred as the RecentPDF adapters, so both tables read
        // it back the same way.
        final int _tmp = entity.isStarred ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.extension == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.extension);
        }
      }
    };
    // Deletion adapter: handle runs this statement and reports how many rows it removed.
    this.__deletionAdapterOfRecentPdf = new EntityDeletionOrUpdateAdapter<RecentPdf>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id alone. If no row has that id, the delete affects nothing and raises no
        // error.
        return "DELETE FROM `RecentPDF` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final RecentPdf entity) {
        // Only the key is bound, so a RecentPdf with an outdated name or path still deletes
        // whichever row holds its id.
        statement.bindLong(1, entity.id);
      }
    };
    this.__deletionAdapterOfStarredPdf = new EntityDeletionOrUpdateAdapter<StarredPdf>(__db) {
      @Override
      protected String createQuery() {
        // Uses the same id-only match as the RecentPDF delete. StarredPDF has no secondary filter.
        return "DELETE FROM `StarredPDF` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StarredPdf entity) {
        statement.bindLong(1, entity.id);
      }
    };
    // Update adapter for recent rows. It reuses the deletion/update adapter type, whose handle
    // returns the affected-row count.
    this.__updateAdapterOfRecentPdf = new EntityDeletionOrUpdateAdapter<RecentPdf>(__db) {
      @Override
      protected String createQuery() {
        // The statement both sets id and filters on id. Both values come from entity.id, so the
        // key itself never changes, and an id with no row touches nothing.
        return "UPDATE OR REPLACE `RecentPDF` SET `id` = ?,`pdfName` = ?,`pdfPath` = ?,`sizeTime` = ?,`isStarred` = ?,`extension` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final RecentPdf entity) {
        // Indexes 1 to 6 fill the SET list in column order. Index 7 is reserved for the WHERE id.
        statement.bindLong(1, entity.id);
        if (entity.pdfName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.pdfName);
        }
        if (entity.pdfPath == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.pdfPath);
        }
        if (entity.sizeTime == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.sizeTime);
        }
        final int _tmp = entity.isStarred ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.extension == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.extension);
        }
        // Second binding of the same id, feeding the WHERE clause. An unbound parameter would be
        // NULL, and id = NULL matches no row, so the update would silently do nothing.
        statement.bindLong(7, entity.id);
      }
    };
    // Update adapter for starred rows, bound the same way as the recent one but with one fewer
    // column.
    this.__updateAdapterOfStarredPdf = new EntityDeletionOrUpdateAdapter<StarredPdf>(__db) {
      @Override
      protected String createQuery() {
        // Conflicts here abort: a constraint violation during the update throws instead of
        // deleting the conflicting row as the RecentPDF update would.
        return "UPDATE OR ABORT `StarredPDF` SET `id` = ?,`pdfPath` = ?,`sizeTime` = ?,`isStarred` = ?,`extension` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StarredPdf entity) {
        // The SET list uses indexes 1 to 5, so the WHERE id lands at index 6 here rather than 7.
        statement.bindLong(1, entity.id);
        if (entity.pdfPath == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.pdfPath);
        }
        if (entity.sizeTime == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.sizeTime);
        }
        final int _tmp = entity.isStarred ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.extension == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.extension);
        }
        // Binds the WHERE id. It must stay at the last index because it fills the final
        // placeholder in the SQL.
        statement.bindLong(6, entity.id);
      }
    };
    // Shared statement: the library keeps one compiled copy and hands it out through acquire and
    // release.
    this.__preparedStmtOfDeleteRecentByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by path with no key, so every recent entry sharing the path is removed. The
        // caller's path fills the single placeholder.
        final String _query = "DELETE FROM RecentPDF WHERE pdfPath =?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // Starred counterpart of the path delete, built the same way.
    this.__preparedStmtOfDeleteStarredByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all starred rows whose pdfPath equals the bound value. Duplicates are removed
        // together in one statement.
        final String _query = "DELETE FROM StarredPDF WHERE pdfPath =?";
        return _query;
      }
    };
  }

  @Override
  public void insertRecent(final RecentPdf pdf) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    // The transaction starts before the insert so that setTransactionSuccessful and endTransaction
    // bracket it. If the insert throws, the success flag is never set and endTransaction rolls
    // back.
    __db.beginTransaction();
    try {
      // The adapter binds the entity and runs the INSERT OR REPLACE prepared in the constructor.
      __insertionAdapterOfRecentPdf.insert(pdf);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the success and failure paths. Without it the transaction would stay open on
      // this thread.
      __db.endTransaction();
    }
  }

  @Override
  public long insertStarred(final StarredPdf pdf) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the insert and returns its row id, so no second query is needed to
      // learn the key.
      final long _result = __insertionAdapterOfStarredPdf.insertAndReturnId(pdf);
      __db.setTransactionSuccessful();
      // The value is returned from inside try, so the finally block still ends the transaction,
      // committing it because success was marked, before the caller sees the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecent(final RecentPdf pdf) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle binds only the id and executes the DELETE.
      __deletionAdapterOfRecentPdf.handle(pdf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStarred(final StarredPdf pdf) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle deletes by id only. The path and other fields of pdf play no part.
      __deletionAdapterOfStarredPdf.handle(pdf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStarred(final StarredPdf pdf) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The update binds six parameters, ending with the WHERE id. Its row count is discarded.
      __updateAdapterOfStarredPdf.handle(pdf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecent(final RecentPdf pdf) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle binds all fields plus the WHERE id and runs the update inside the open transaction.
      __updateAdapterOfRecentPdf.handle(pdf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RecentPdf>> observeAllRecent() {
    // ORDER BY id DESC puts the largest id first. Stored ids 3, 7 and 5 come back as 7, 5, 3.
    final String _sql = "SELECT * FROM RecentPDF ORDER BY id DESC";
    // acquire takes a pooled query object sized for zero arguments. It is held for the LiveData's
    // whole life rather than released after one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which table's writes trigger a re-query. The
    // false argument means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"RecentPDF"}, false, new Callable<List<RecentPdf>>() {
      @Override
      public List<RecentPdf> call() throws Exception {
        // Runs on a background executor, not the caller's thread, and reuses the same statement
        // object on every refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. A missing column throws instead of
          // reading the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfName");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          // Capacity comes from the row count, and an empty table yields an empty list rather than
          // null.
          final List<RecentPdf> _result = new ArrayList<RecentPdf>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentPdf _item;
            final int _tmpId;
            // id is read with getInt, so values are limited to the Java int range.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPdfName;
            // Each nullable text column is checked with isNull first, so SQL NULL maps back to
            // Java null explicitly.
            if (_cursor.isNull(_cursorIndexOfPdfName)) {
              _tmpPdfName = null;
            } else {
              _tmpPdfName = _cursor.getString(_cursorIndexOfPdfName);
            }
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpSizeTime;
            if (_cursor.isNull(_cursorIndexOfSizeTime)) {
              _tmpSizeTime = null;
            } else {
              _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
            }
            final boolean _tmpIsStarred;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
            // Reverses the write-side encoding: 0 gives false and any other integer, such as 1 or
            // 2, gives true.
            _tmpIsStarred = _tmp != 0;
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            // Constructor arguments follow the RecentPdf field order id, name, path, sizeTime,
            // isStarred, extension.
            _item = new RecentPdf(_tmpId,_tmpPdfName,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on every run, even when mapping throws, while the statement stays
          // alive for the next refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is returned only when this callable is garbage-collected,
        // because every refresh needs the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<StarredPdf>> observeAllStarred() {
    final String _sql = "SELECT * FROM StarredPDF ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches StarredPDF alone, so writes to RecentPDF never refresh this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StarredPDF"}, false, new Callable<List<StarredPdf>>() {
      @Override
      public List<StarredPdf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          // An empty StarredPDF table produces an empty list on each refresh.
          final List<StarredPdf> _result = new ArrayList<StarredPdf>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StarredPdf _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpSizeTime;
            if (_cursor.isNull(_cursorIndexOfSizeTime)) {
              _tmpSizeTime = null;
            } else {
              _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
            }
            final boolean _tmpIsStarred;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp != 0;
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            // StarredPdf is built without a name because its table has no pdfName column. Argument
            // order is id, path, sizeTime, isStarred, extension.
            _item = new StarredPdf(_tmpId,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on finalization for the same reason as in observeAllRecent.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecentPdf>> observeRecentByExtensions(final String ext1,
      final String ext2) {
    final String _sql = "SELECT * FROM RecentPDF WHERE extension=? OR extension=? ORDER BY id DESC";
    // Two placeholders, so the pooled query is sized for two arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound once, at creation. Every refresh reuses them, so a different filter
    // needs a new call and a new LiveData.
    _statement.bindString(_argIndex, ext1);
    _argIndex = 2;
    _statement.bindString(_argIndex, ext2);
    // Only RecentPDF is watched, so changes in StarredPDF do not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"RecentPDF"}, false, new Callable<List<RecentPdf>>() {
      @Override
      public List<RecentPdf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Runs the same column mapping as observeAllRecent, applied only to the filtered rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfName");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final List<RecentPdf> _result = new ArrayList<RecentPdf>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentPdf _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPdfName;
            if (_cursor.isNull(_cursorIndexOfPdfName)) {
              _tmpPdfName = null;
            } else {
              _tmpPdfName = _cursor.getString(_cursorIndexOfPdfName);
            }
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpSizeTime;
            if (_cursor.isNull(_cursorIndexOfSizeTime)) {
              _tmpSizeTime = null;
            } else {
              _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
            }
            final boolean _tmpIsStarred;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp != 0;
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            // Each matching row becomes one RecentPdf, appended in the cursor's id-descending
            // order.
            _item = new RecentPdf(_tmpId,_tmpPdfName,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<StarredPdf>> observeStarredByExtensions(final String ext1,
      final String ext2) {
    final String _sql = "SELECT * FROM StarredPDF WHERE extension=? OR extension=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ext1);
    _argIndex = 2;
    _statement.bindString(_argIndex, ext2);
    // Refreshes whenever StarredPDF is written, re-running the filter with the originally bound
    // pair.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StarredPDF"}, false, new Callable<List<StarredPdf>>() {
      @Override
      public List<StarredPdf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final List<StarredPdf> _result = new ArrayList<StarredPdf>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StarredPdf _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpSizeTime;
            if (_cursor.isNull(_cursorIndexOfSizeTime)) {
              _tmpSizeTime = null;
            } else {
              _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
            }
            final boolean _tmpIsStarred;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp != 0;
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            _item = new StarredPdf(_tmpId,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The two-argument pooled query is held until this callable is collected, then returned to
        // the pool.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<StarredPdf>> observeStarredByExtensionsList(final String ext1,
      final String ext2) {
    final String _sql = "SELECT * FROM StarredPDF WHERE extension=? OR extension=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ext1);
    _argIndex = 2;
    _statement.bindString(_argIndex, ext2);
    // A separate LiveData instance: observers of this one and of the sibling methods are refreshed
    // independently after each StarredPDF change.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StarredPDF"}, false, new Callable<List<StarredPdf>>() {
      @Override
      public List<StarredPdf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final List<StarredPdf> _result = new ArrayList<StarredPdf>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StarredPdf _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpSizeTime;
            if (_cursor.isNull(_cursorIndexOfSizeTime)) {
              _tmpSizeTime = null;
            } else {
              _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
            }
            final boolean _tmpIsStarred;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp != 0;
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            _item = new StarredPdf(_tmpId,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<StarredPdf>> observeStarredByExtensionsUnsorted(final String ext1,
      final String ext2) {
    final String _sql = "SELECT * FROM StarredPDF WHERE extension=? OR extension=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ext1);
    _argIndex = 2;
    _statement.bindString(_argIndex, ext2);
    // Re-queried on every StarredPDF invalidation while active, like the other starred extension
    // queries.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StarredPDF"}, false, new Callable<List<StarredPdf>>() {
      @Override
      public List<StarredPdf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final List<StarredPdf> _result = new ArrayList<StarredPdf>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StarredPdf _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpSizeTime;
            if (_cursor.isNull(_cursorIndexOfSizeTime)) {
              _tmpSizeTime = null;
            } else {
              _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
            }
            final boolean _tmpIsStarred;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp != 0;
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            _item = new StarredPdf(_tmpId,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<StarredPdf>> observeStarredByExtensionsPair(final String file,
      final String dir) {
    final String _sql = "SELECT * FROM StarredPDF WHERE extension=? OR extension=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, file);
    _argIndex = 2;
    _statement.bindString(_argIndex, dir);
    // Watches StarredPDF only, and the bindings made just above stay fixed for this LiveData's
    // lifetime.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StarredPDF"}, false, new Callable<List<StarredPdf>>() {
      @Override
      public List<StarredPdf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final List<StarredPdf> _result = new ArrayList<StarredPdf>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StarredPdf _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpSizeTime;
            if (_cursor.isNull(_cursorIndexOfSizeTime)) {
              _tmpSizeTime = null;
            } else {
              _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
            }
            final boolean _tmpIsStarred;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp != 0;
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            _item = new StarredPdf(_tmpId,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecentPdf>> observeRecentByExtensionsOrdered(final String ext1,
      final String ext2) {
    final String _sql = "SELECT * FROM RecentPDF WHERE extension=? OR extension=? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ext1);
    _argIndex = 2;
    _statement.bindString(_argIndex, ext2);
    // Refresh is driven by RecentPDF writes, such as insertRecent or deleteRecentByPath in this
    // class.
    return __db.getInvalidationTracker().createLiveData(new String[] {"RecentPDF"}, false, new Callable<List<RecentPdf>>() {
      @Override
      public List<RecentPdf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfName");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final List<RecentPdf> _result = new ArrayList<RecentPdf>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentPdf _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPdfName;
            if (_cursor.isNull(_cursorIndexOfPdfName)) {
              _tmpPdfName = null;
            } else {
              _tmpPdfName = _cursor.getString(_cursorIndexOfPdfName);
            }
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpSizeTime;
            if (_cursor.isNull(_cursorIndexOfSizeTime)) {
              _tmpSizeTime = null;
            } else {
              _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
            }
            final boolean _tmpIsStarred;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp != 0;
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            _item = new RecentPdf(_tmpId,_tmpPdfName,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecentPdf>> observeRecentByExtensionsDesc(final String file,
      final String dir) {
    final String _sql = "SELECT * FROM RecentPDF WHERE extension=? OR extension=? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, file);
    _argIndex = 2;
    _statement.bindString(_argIndex, dir);
    // A new pooled query and LiveData are made on each call, so repeated calls do not share
    // results.
    return __db.getInvalidationTracker().createLiveData(new String[] {"RecentPDF"}, false, new Callable<List<RecentPdf>>() {
      @Override
      public List<RecentPdf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfName");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final List<RecentPdf> _result = new ArrayList<RecentPdf>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentPdf _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPdfName;
            if (_cursor.isNull(_cursorIndexOfPdfName)) {
              _tmpPdfName = null;
            } else {
              _tmpPdfName = _cursor.getString(_cursorIndexOfPdfName);
            }
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpSizeTime;
            if (_cursor.isNull(_cursorIndexOfSizeTime)) {
              _tmpSizeTime = null;
            } else {
              _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
            }
            final boolean _tmpIsStarred;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp != 0;
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            _item = new RecentPdf(_tmpId,_tmpPdfName,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecentPdf>> observeRecentByExtensionsLatest(final String ext1,
      final String ext2) {
    final String _sql = "SELECT * FROM RecentPDF WHERE extension=? OR extension=? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ext1);
    _argIndex = 2;
    _statement.bindString(_argIndex, ext2);
    // The largest id comes first in each emitted list, so index 0 holds the highest id among the
    // matches.
    return __db.getInvalidationTracker().createLiveData(new String[] {"RecentPDF"}, false, new Callable<List<RecentPdf>>() {
      @Override
      public List<RecentPdf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfName");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final List<RecentPdf> _result = new ArrayList<RecentPdf>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentPdf _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPdfName;
            if (_cursor.isNull(_cursorIndexOfPdfName)) {
              _tmpPdfName = null;
            } else {
              _tmpPdfName = _cursor.getString(_cursorIndexOfPdfName);
            }
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpSizeTime;
            if (_cursor.isNull(_cursorIndexOfSizeTime)) {
              _tmpSizeTime = null;
            } else {
              _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
            }
            final boolean _tmpIsStarred;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp != 0;
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            _item = new RecentPdf(_tmpId,_tmpPdfName,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecentPdf>> observeRecentByExtension(final String ext) {
    final String _sql = "SELECT * FROM RecentPDF WHERE extension=? ORDER BY id DESC";
    // The pooled query is sized for exactly one argument, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ext);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RecentPDF"}, false, new Callable<List<RecentPdf>>() {
      @Override
      public List<RecentPdf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfName");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final List<RecentPdf> _result = new ArrayList<RecentPdf>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentPdf _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPdfName;
            if (_cursor.isNull(_cursorIndexOfPdfName)) {
              _tmpPdfName = null;
            } else {
              _tmpPdfName = _cursor.getString(_cursorIndexOfPdfName);
            }
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpSizeTime;
            if (_cursor.isNull(_cursorIndexOfSizeTime)) {
              _tmpSizeTime = null;
            } else {
              _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
            }
            final boolean _tmpIsStarred;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp != 0;
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            _item = new RecentPdf(_tmpId,_tmpPdfName,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<StarredPdf>> observeStarredByExtension(final String ext) {
    final String _sql = "SELECT * FROM StarredPDF WHERE extension=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ext);
    // Invalidated by writes to StarredPDF, for example insertStarred or deleteStarredByPath in
    // this class.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StarredPDF"}, false, new Callable<List<StarredPdf>>() {
      @Override
      public List<StarredPdf> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
          final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final List<StarredPdf> _result = new ArrayList<StarredPdf>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StarredPdf _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPdfPath;
            if (_cursor.isNull(_cursorIndexOfPdfPath)) {
              _tmpPdfPath = null;
            } else {
              _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
            }
            final String _tmpSizeTime;
            if (_cursor.isNull(_cursorIndexOfSizeTime)) {
              _tmpSizeTime = null;
            } else {
              _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
            }
            final boolean _tmpIsStarred;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp != 0;
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            _item = new StarredPdf(_tmpId,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<StarredPdf> getStarredByPath(final String path) {
    final String _sql = "SELECT * FROM StarredPDF WHERE pdfPath =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path is bound as SQL NULL. pdfPath = NULL is never true in SQL, so null yields an
    // empty list rather than rows with null paths.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    // Executes immediately. Several rows sharing one path all come back, in no guaranteed order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
      final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      // An empty cursor gives an empty list, so callers can test isEmpty to check whether the path
      // is starred.
      final List<StarredPdf> _result = new ArrayList<StarredPdf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StarredPdf _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPdfPath;
        if (_cursor.isNull(_cursorIndexOfPdfPath)) {
          _tmpPdfPath = null;
        } else {
          _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
        }
        final String _tmpSizeTime;
        if (_cursor.isNull(_cursorIndexOfSizeTime)) {
          _tmpSizeTime = null;
        } else {
          _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
        }
        final boolean _tmpIsStarred;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp != 0;
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        _item = new StarredPdf(_tmpId,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here because the statement serves one
      // run only, unlike in the LiveData readers.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentPdf> getRecentByName(final String name) {
    final String _sql = "SELECT * FROM RecentPDF WHERE pdfName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Follows the same null rule as getStarredByPath: a null name binds NULL and matches no row.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPdfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfName");
      final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
      final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final List<RecentPdf> _result = new ArrayList<RecentPdf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentPdf _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPdfName;
        if (_cursor.isNull(_cursorIndexOfPdfName)) {
          _tmpPdfName = null;
        } else {
          _tmpPdfName = _cursor.getString(_cursorIndexOfPdfName);
        }
        final String _tmpPdfPath;
        if (_cursor.isNull(_cursorIndexOfPdfPath)) {
          _tmpPdfPath = null;
        } else {
          _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
        }
        final String _tmpSizeTime;
        if (_cursor.isNull(_cursorIndexOfSizeTime)) {
          _tmpSizeTime = null;
        } else {
          _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
        }
        final boolean _tmpIsStarred;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp != 0;
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        // Mapped with the same field order as the live recent readers.
        _item = new RecentPdf(_tmpId,_tmpPdfName,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the one-shot pooled query after the cursor is closed, even if mapping threw.
      _statement.release();
    }
  }

  @Override
  public List<RecentPdf> getRecentByPath(final String path) {
    final String _sql = "SELECT * FROM RecentPDF WHERE pdfPath=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, which equality never matches, so the result is an empty list.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPdfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfName");
      final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
      final int _cursorIndexOfSizeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeTime");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final List<RecentPdf> _result = new ArrayList<RecentPdf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentPdf _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPdfName;
        if (_cursor.isNull(_cursorIndexOfPdfName)) {
          _tmpPdfName = null;
        } else {
          _tmpPdfName = _cursor.getString(_cursorIndexOfPdfName);
        }
        final String _tmpPdfPath;
        if (_cursor.isNull(_cursorIndexOfPdfPath)) {
          _tmpPdfPath = null;
        } else {
          _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
        }
        final String _tmpSizeTime;
        if (_cursor.isNull(_cursorIndexOfSizeTime)) {
          _tmpSizeTime = null;
        } else {
          _tmpSizeTime = _cursor.getString(_cursorIndexOfSizeTime);
        }
        final boolean _tmpIsStarred;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp != 0;
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        _item = new RecentPdf(_tmpId,_tmpPdfName,_tmpPdfPath,_tmpSizeTime,_tmpIsStarred,_tmpExtension);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cleanup mirrors getRecentByName: the cursor is closed first, then the query object goes
      // back to the pool.
      _statement.release();
    }
  }

  @Override
  public void deleteRecentByPath(final String path) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It is taken before the transaction and
    // released in finally after endTransaction, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentByPath.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, path);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is dropped, so a path with no rows is a no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction on every path, including when the delete throws.
      __preparedStmtOfDeleteRecentByPath.release(_stmt);
    }
  }

  @Override
  public void deleteStarredByPath(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStarredByPath.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, path);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Removes all matching starred rows in one statement. The count is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStarredByPath.release(_stmt);
    }
  }

  @Override
  public int getStarredIdByPath(final String path) {
    final String _sql = "SELECT id FROM StarredPDF WHERE pdfPath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The path is bound with bindString directly, without the null branch that the list readers
    // use.
    _statement.bindString(_argIndex, path);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read. With several rows sharing the path and no ORDER BY, the query
      // does not fix which id is returned. With no matching row, moveToFirst is false and the
      // result is 0.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only selected column, id.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor, as in the other one-shot reads.
      _statement.release();
    }
  }
}
