/*
 * Room type converters that let a bill's PaymentInfo and its item list sit in single text columns,
 * sharing one Gson instance; a null object or list is written as a null column, not as JSON text.
 */
package com.prilefen.trn.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilefen.trn.webservice.serializer.request.PaymentInfo;

import java.util.List;

/**
 * Stores a bill's paymentInfo and items as JSON text and rebuilds them on read.
 */
public class PaymentInfoConvertor {
    private final Gson gson = new Gson();

    @TypeConverter
    public String fromPaymentInfo(PaymentInfo paymentInfo) {
        return paymentInfo == null ? null : gson.toJson(paymentInfo);
    }

    @TypeConverter
    public PaymentInfo toPaymentInfo(String json) {
        // Gson.fromJson returns null for a null column, so a bill saved without paymentInfo reads
        // back with null.
        return gson.fromJson(json, PaymentInfo.class);
    }

    @TypeConverter
    public String fromItemDetail(List<String> items) {
        return items == null ? null : gson.toJson(items);
    }

    @TypeConverter
    public List<String> toItemDetail(String json) {
        // The TypeToken keeps the String element type, which List.class alone would lose to
        // erasure.
        return gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
    }
}
