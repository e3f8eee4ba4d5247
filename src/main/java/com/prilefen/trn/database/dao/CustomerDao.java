/*
 * Room data access for CustomerInfo rows: insert or replace a customer, and look up phones by
 * pattern.
 */
package com.prilefen.trn.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prilefen.trn.database.model.CustomerInfo;

import java.util.List;

@Dao
public interface CustomerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(CustomerInfo customerInfo);

    /**
     * The argument is used as the LIKE pattern exactly as given, so the caller adds any wildcards.
     * The result holds at most two phones.
     */
    @Query("select phone from customerinfo where phone like :phone limit 2")
    LiveData<List<String>> search(String phone);
}
