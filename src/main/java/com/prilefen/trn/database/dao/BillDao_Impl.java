/*
 * Implements BillDao on a RoomDatabase by mapping each SendBillToServerRequest to a 21-column row
 * and back. The constructor builds two reusable statements: an INSERT OR REPLACE adapter and a
 * shared delete-by-uuid statement. The insert and remove methods each run one of these inside
 * their own transaction. The two list methods run the same unfiltered select and rebuild each
 * object. Fifteen fields go through the constructor and the other six through setters. Payment
 * info and item details are turned into strings and back by one PaymentInfoConvertor instance that
 * both writes and reads share.
 */
package com.prilefen.trn.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prilefen.trn.database.PaymentInfoConvertor;
import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.webservice.serializer.request.PaymentInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillDao_Impl implements BillDao {
  // Database that every method runs against; it supplies the transactions and statement
  // compilation.
  private final RoomDatabase __db;

  // Holds the insert SQL and the bind logic for one entity; insert reuses it for every row
  // written.
  private final EntityInsertionAdapter<SendBillToServerRequest> __insertionAdapterOfSendBillToServerRequest;

  // One compiled delete statement shared by all remove calls; each call must acquire it and
  // release it again before the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  // The same converter serves bind on the write side and the two list methods on the read side, so
  // stored strings always round-trip through one instance.
  private final PaymentInfoConvertor __paymentInfoConvertor = new PaymentInfoConvertor();

  public BillDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSendBillToServerRequest = new EntityInsertionAdapter<SendBillToServerRequest>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow this column list: uuid is 1 and serverResponse is 21. Every
        // bindX index in bind below must match, so a new column has to change the SQL and bind
        // together.
        return "INSERT OR REPLACE INTO `SendBillToServerRequest` (`uuid`,`lat`,`lon`,`off`,`amount`,`finalAmount`,`isOpen`,`staffID`,`createAt`,`paymentInfo`,`customerID`,`customerName`,`customerPhone`,`useCredit`,`credit`,`pin`,`factorCreateTime`,`serverID`,`billID`,`items`,`serverResponse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SendBillToServerRequest value) {
        // Nullable strings get an explicit bindNull, because the statement API rejects a null
        // passed to bindString.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // Coordinates are bound as doubles but read back with getFloat in the list methods, so a
        // reloaded object keeps only float precision.
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLon());
        stmt.bindLong(4, value.getOff());
        stmt.bindLong(5, value.getAmount());
        stmt.bindLong(6, value.getFinalAmount());
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. On reading, any
        // nonzero value counts as true.
        _tmp = value.isOpen() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getStaffID());
        stmt.bindLong(9, value.getCreateAt());
        // The converter turns the PaymentInfo object into a string for column 10; if it returns
        // null, the column stores NULL.
        final String _tmp_1 = __paymentInfoConvertor.fromPaymentInfo(value.getPaymentInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        stmt.bindLong(11, value.getCustomerID());
        if (value.getCustomerName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomerName());
        }
        if (value.getCustomerPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustomerPhone());
        }
        // Same 1/0 encoding as isOpen, here for the credit flag in column 14.
        final int _tmp_2;
        _tmp_2 = value.isUseCredit() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        stmt.bindLong(15, value.getCredit());
        if (value.getPin() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPin());
        }
        stmt.bindLong(17, value.getFactorCreateTime());
        stmt.bindLong(18, value.getServerID());
        stmt.bindLong(19, value.getBillID());
        // The item details are flattened to one string by the same converter and kept in column
        // 20.
        final String _tmp_3 = __paymentInfoConvertor.fromItemDetail(value.getItems());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        if (value.getServerResponse() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getServerResponse());
        }
      }
    };
    // The SQL matches BillDao's remove query, with a single placeholder for the uuid.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from sendbilltoserverrequest where uuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SendBillToServerRequest bsr) {
    // Throws if called from inside a suspending (coroutine) transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw; otherwise
    // endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSendBillToServerRequest.insert(bsr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(final String uuid) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the finally block must release it, or later remove
    // calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    // A null uuid binds NULL. In SQL, "uuid = NULL" matches no row, so nothing is deleted.
    if (uuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uuid);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored. An unknown uuid deletes zero rows and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement goes back
      // for the next caller.
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public List<SendBillToServerRequest> getAllUnSyncedFactors() {
    final String _sql = "select * from sendbilltoserverrequest";
    // A pooled query object with no arguments; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once by name before the loop. getColumnIndexOrThrow throws if
      // a name is missing, so renaming a column without updating these lookups breaks every read.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfOff = CursorUtil.getColumnIndexOrThrow(_cursor, "off");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfFinalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmount");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfStaffID = CursorUtil.getColumnIndexOrThrow(_cursor, "staffID");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfPaymentInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentInfo");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfUseCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "useCredit");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfFactorCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "factorCreateTime");
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "billID");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfServerResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "serverResponse");
      // The list capacity is preset to the row count; an empty table gives an empty list, not
      // null.
      final List<SendBillToServerRequest> _result = new ArrayList<SendBillToServerRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SendBillToServerRequest _item;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final float _tmpLat;
        _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
        final float _tmpLon;
        _tmpLon = _cursor.getFloat(_cursorIndexOfLon);
        final long _tmpOff;
        _tmpOff = _cursor.getLong(_cursorIndexOfOff);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        final long _tmpFinalAmount;
        _tmpFinalAmount = _cursor.getLong(_cursorIndexOfFinalAmount);
        final boolean _tmpIsOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        // For example, a stored 1 becomes true, 0 becomes false, and 2 would also become true.
        _tmpIsOpen = _tmp != 0;
        final int _tmpStaffID;
        _tmpStaffID = _cursor.getInt(_cursorIndexOfStaffID);
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        final PaymentInfo _tmpPaymentInfo;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPaymentInfo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPaymentInfo);
        }
        // The stored string, or null, is handed back to the converter to rebuild the PaymentInfo
        // object.
        _tmpPaymentInfo = __paymentInfoConvertor.toPaymentInfo(_tmp_1);
        final long _tmpCustomerID;
        _tmpCustomerID = _cursor.getLong(_cursorIndexOfCustomerID);
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final boolean _tmpUseCredit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUseCredit);
        _tmpUseCredit = _tmp_2 != 0;
        final long _tmpCredit;
        _tmpCredit = _cursor.getLong(_cursorIndexOfCredit);
        final int _tmpBillID;
        _tmpBillID = _cursor.getInt(_cursorIndexOfBillID);
        // The constructor's argument order differs from the column order: phone comes first, and
        // uuid, lat and lon come last. amount, finalAmount and off are all longs, so swapping them
        // would still compile but put the values in the wrong fields.
        _item = new SendBillToServerRequest(_tmpCustomerPhone,_tmpAmount,_tmpFinalAmount,_tmpOff,_tmpStaffID,_tmpCreateAt,_tmpPaymentInfo,_tmpCustomerID,_tmpUseCredit,_tmpCredit,_tmpIsOpen,_tmpBillID,_tmpUuid,_tmpLat,_tmpLon);
        // The six columns the constructor does not take (customerName, pin, factorCreateTime,
        // serverID, items, serverResponse) are set through setters after construction.
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        _item.setPin(_tmpPin);
        final long _tmpFactorCreateTime;
        _tmpFactorCreateTime = _cursor.getLong(_cursorIndexOfFactorCreateTime);
        _item.setFactorCreateTime(_tmpFactorCreateTime);
        final int _tmpServerID;
        _tmpServerID = _cursor.getInt(_cursorIndexOfServerID);
        _item.setServerID(_tmpServerID);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfItems);
        }
        // The items string is decoded by toItemDetail, the reverse of fromItemDetail used in bind.
        _item.setItems(__paymentInfoConvertor.toItemDetail(_tmp_3));
        final String _tmpServerResponse;
        if (_cursor.isNull(_cursorIndexOfServerResponse)) {
          _tmpServerResponse = null;
        } else {
          _tmpServerResponse = _cursor.getString(_cursorIndexOfServerResponse);
        }
        _item.setServerResponse(_tmpServerResponse);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when mapping throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SendBillToServerRequest> getAllFactors() {
    final String _sql = "select * from sendbilltoserverrequest";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfOff = CursorUtil.getColumnIndexOrThrow(_cursor, "off");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfFinalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "finalAmount");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfStaffID = CursorUtil.getColumnIndexOrThrow(_cursor, "staffID");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfPaymentInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentInfo");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfUseCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "useCredit");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfFactorCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "factorCreateTime");
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "billID");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfServerResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "serverResponse");
      final List<SendBillToServerRequest> _result = new ArrayList<SendBillToServerRequest>(_cursor.getCount());
      // Each row becomes one object; the loop ends when moveToNext reports no further row.
      while(_cursor.moveToNext()) {
        final SendBillToServerRequest _item;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final float _tmpLat;
        _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
        final float _tmpLon;
        _tmpLon = _cursor.getFloat(_cursorIndexOfLon);
        final long _tmpOff;
        _tmpOff = _cursor.getLong(_cursorIndexOfOff);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        final long _tmpFinalAmount;
        _tmpFinalAmount = _cursor.getLong(_cursorIndexOfFinalAmount);
        final boolean _tmpIsOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        _tmpIsOpen = _tmp != 0;
        final int _tmpStaffID;
        _tmpStaffID = _cursor.getInt(_cursorIndexOfStaffID);
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        final PaymentInfo _tmpPaymentInfo;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPaymentInfo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPaymentInfo);
        }
        _tmpPaymentInfo = __paymentInfoConvertor.toPaymentInfo(_tmp_1);
        final long _tmpCustomerID;
        _tmpCustomerID = _cursor.getLong(_cursorIndexOfCustomerID);
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final boolean _tmpUseCredit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUseCredit);
        _tmpUseCredit = _tmp_2 != 0;
        final long _tmpCredit;
        _tmpCredit = _cursor.getLong(_cursorIndexOfCredit);
        final int _tmpBillID;
        _tmpBillID = _cursor.getInt(_cursorIndexOfBillID);
        // Same argument order as in getAllUnSyncedFactors: phone first, and uuid, lat and lon
        // last.
        _item = new SendBillToServerRequest(_tmpCustomerPhone,_tmpAmount,_tmpFinalAmount,_tmpOff,_tmpStaffID,_tmpCreateAt,_tmpPaymentInfo,_tmpCustomerID,_tmpUseCredit,_tmpCredit,_tmpIsOpen,_tmpBillID,_tmpUuid,_tmpLat,_tmpLon);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        _item.setPin(_tmpPin);
        final long _tmpFactorCreateTime;
        _tmpFactorCreateTime = _cursor.getLong(_cursorIndexOfFactorCreateTime);
        _item.setFactorCreateTime(_tmpFactorCreateTime);
        final int _tmpServerID;
        _tmpServerID = _cursor.getInt(_cursorIndexOfServerID);
        _item.setServerID(_tmpServerID);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfItems);
        }
        // Items go through the shared converter here too, so both list methods decode them the
        // same way.
        _item.setItems(__paymentInfoConvertor.toItemDetail(_tmp_3));
        final String _tmpServerResponse;
        if (_cursor.isNull(_cursorIndexOfServerResponse)) {
          _tmpServerResponse = null;
        } else {
          _tmpServerResponse = _cursor.getString(_cursorIndexOfServerResponse);
        }
        _item.setServerResponse(_tmpServerResponse);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this class creates its own PaymentInfoConvertor and needs no
  // converter instance supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
