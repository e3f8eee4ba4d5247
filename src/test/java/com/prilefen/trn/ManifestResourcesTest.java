/*
 * Checks under Robolectric that the runtime sees the app's merged manifest and resources: its
 * Application class, its app name string, its version name and the LoginActivity entry.
 */
package com.prilefen.trn;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManifestResourcesTest {

    @Test
    public void readsTheAppsManifestAndResources() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ApplicationLoader.class, app.getClass());
        assertEquals("پریلفن", app.getString(R.string.app_name));
        PackageManager pm = app.getPackageManager();
        // Must be updated whenever the build's versionName changes.
        assertEquals("2.9.2", pm.getPackageInfo(app.getPackageName(), 0).versionName);
        // getActivityInfo throws NameNotFoundException when the activity is not declared, so the
        // test fails here before the name check.
        ActivityInfo login = pm.getActivityInfo(new android.content.ComponentName(app,
                "com.prilefen.trn.view.activity.LoginActivity"), 0);
        assertEquals("com.prilefen.trn.view.activity.LoginActivity", login.name);
    }
}
