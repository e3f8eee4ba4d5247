/*
 * Room data access for stored SendBillToServerRequest rows: insert or replace a row, delete one by
 * uuid, and list the rows.
 */
package com.prilefen.trn.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prilefen.trn.database.model.SendBillToServerRequest;

import java.util.List;

@Dao
public interface BillDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SendBillToServerRequest bsr);

    @Query("delete from sendbilltoserverrequest where uuid = :uuid")
    void remove(String uuid);

    /**
     * Both list queries use the same unfiltered select, so each returns every stored row, whatever
     * its sync state.
     */
    @Query("select * from sendbilltoserverrequest")
    List<SendBillToServerRequest> getAllUnSyncedFactors();

    @Query("select * from sendbilltoserverrequest")
    List<SendBillToServerRequest> getAllFactors();
}
