package com.prilefen.trn.webservice;


import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.prilefen.trn.StandIns;
import com.prilefen.trn.database.AppDataBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * What the web-call tests share: the stand-ins, a fresh bill database for every test, and waiting
 * for answers while the main thread (and its clock) runs on.
 */
public abstract class NetworkTest {

    protected Application app;

    @Before
    public void startStandIns() throws Exception {
        StandIns.backend();
        StandIns.qr();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void closeDatabase() throws Exception {
        AppDataBase.getInstance(app).close();
        Field db = AppDataBase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
    }

    protected static void until(String what, BooleanSupplier done) throws InterruptedException {
        StandIns.until(what, done);
    }

    /** The first value of the LiveData that passes the check. */
    protected static <T> T await(LiveData<T> live, Predicate<T> done) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        Observer<T> observer = v -> {
            if (v != null && done.test(v)) value.compareAndSet(null, v);
        };
        live.observeForever(observer);
        try {
            until("an answer", () -> value.get() != null);
            return value.get();
        } finally {
            live.removeObserver(observer);
        }
    }

    protected static <T> T await(LiveData<T> live) throws InterruptedException {
        return await(live, v -> true);
    }

    /** How many requests of this kind the back-end stand-in has had. */
    protected static int requests(String route) {
        synchronized (StandIns.backend().requests) {
            return (int) StandIns.backend().requests.stream().filter(route::equals).count();
        }
    }
}
