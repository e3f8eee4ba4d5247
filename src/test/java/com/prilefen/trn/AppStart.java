package com.prilefen.trn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The app's start (README, Start), not a test: surefire's default run does not pick it up. It does
 * the host's part under Robolectric: starts the server stand-ins, points the app at them, launches
 * the manifest's launcher activity in the manifest's Application, follows the screen it hands on
 * to, prints the texts the screen shows and writes a PNG of it under target/.
 * With -Dstart.session=true it first stores a session behind the licence check, as
 * LoginRepository would have, so the login screen hands on to the loyalty screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandIns.backend();
        StandIns.qr();
        for (String key : new String[]{"prilefen.api.url", "prilefen.qr.url", "prilefen.sentry.dsn"})
            System.out.println(key + " = " + System.getProperty(key));

        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("start.session")) StandIns.storeSession(app);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        // A screen that finishes at once and starts another (a stored login) is followed.
        while (activity.isFinishing() && (intent = shadowOf(activity).getNextStartedActivity()) != null)
            activity = launch(intent);

        View screen = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName() + " in " + app.getClass().getName());
        printTexts(screen);

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target", "start-" + activity.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /** Creates, starts and resumes the activity, then lets the main thread and the network answers run. */
    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return activity;
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        // A field in a TextInputLayout shows the layout's hint; a TextInputEditText also answers it.
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null)
            System.out.println("field hint: " + ((TextInputLayout) view).getHint());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof Button ? "button" : view instanceof EditText ? "field" : "text";
            if (text.getText().length() > 0) System.out.println(kind + ": " + text.getText());
            if (text.getHint() != null && !(view instanceof TextInputEditText)
                    && (kind.equals("field") || text.getText().length() == 0))
                System.out.println(kind + " hint: " + text.getHint());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
