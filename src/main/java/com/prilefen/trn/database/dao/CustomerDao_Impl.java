/*
 * Implements CustomerDao on a RoomDatabase. add writes one CustomerInfo row inside a transaction
 * through a reusable INSERT OR REPLACE adapter. search binds the phone pattern once and returns
 * LiveData that reruns the query whenever the customerinfo table changes.
 */
package com.prilefen.trn.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prilefen.trn.database.model.CustomerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDao_Impl implements CustomerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CustomerInfo> __insertionAdapterOfCustomerInfo;

  // Only builds the insertion adapter; no query runs here.
  public CustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerInfo = new EntityInsertionAdapter<CustomerInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CustomerInfo` (`id`,`phone`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerInfo value) {
        // The id is a primitive and always bound; a null phone is stored as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
      }
    };
  }

  @Override
  public void add(final CustomerInfo customerInfo) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomerInfo.insert(customerInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<String>> search(final String phone) {
    final String _sql = "select phone from customerinfo where phone like ? limit 2";
    // The pattern is bound once, so every rerun uses the same value. For example, "123%" returns
    // up to two phones that start with 123.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (phone == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, phone);
    }
    // The LiveData watches the customerinfo table and runs the Callable again after each change
    // while it has active observers. The false flag means the query does not run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"customerinfo"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is phone, the only column selected; a NULL phone adds null to the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement has to outlive each run of the query, so it is returned to the pool
      // only when the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
