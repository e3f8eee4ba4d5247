package com.prilefen.trn.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.prilefen.trn.database.dao.BillDao;
import com.prilefen.trn.database.dao.CustomerDao;
import com.prilefen.trn.database.model.CustomerInfo;
import com.prilefen.trn.database.model.SendBillToServerRequest;

/**
 * The bills waiting for upload and the cache of customer mobiles. Main-thread queries are allowed:
 * bills are saved and removed from click handlers and Retrofit callbacks.
 */
@Database(entities = {SendBillToServerRequest.class, CustomerInfo.class}, version = 1, exportSchema = false)
@TypeConverters(PaymentInfoConvertor.class)
public abstract class AppDataBase extends RoomDatabase {
    private static final String NAME = "app_database";
    private static AppDataBase instance;

    public static synchronized AppDataBase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract BillDao getBillDao();

    public abstract CustomerDao getCustomerDao();
}
