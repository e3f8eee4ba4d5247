package com.prilefen.trn.database.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A cached customer: the server id and the mobile that CustomerDao.search suggests.
 */
@Entity
public class CustomerInfo {
    @PrimaryKey
    private long id;
    private String phone;

    public CustomerInfo(long id, String phone) {
        this.id = id;
        this.phone = phone;
    }

    public long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }
}
