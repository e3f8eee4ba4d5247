/*
 * UI helpers for the loading button, an error shake for views, and logging out.
 */
package com.prilefen.trn.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.prilefen.trn.R;
import com.prilefen.trn.view.activity.LoginActivity;
import com.prilefen.trn.view.activity.TransactionActivity;

public class UiUtil {
    // revert button to initial state
    public static void revertAnimation(CircularProgressButton btn, Drawable drawable) {
        btn.revertAnimation();
        btn.setBackground(drawable);
    }

    public static void doneAnimation(CircularProgressButton btn) {
        // Finishes the loading animation by filling the button with colorPrimary and showing the
        // white done icon decoded from resources.
        Bitmap icon = BitmapFactory.decodeResource(btn.getResources(), R.drawable.ic_done_white_48dp);
        btn.doneLoadingAnimation(ContextCompat.getColor(btn.getContext(), R.color.colorPrimary), icon);
    }

    public static void vibrateViewError(View editText) {
        // Shifts the view up to 10 pixels right and back; CycleInterpolator(7) repeats the swing
        // seven times within the 500 ms.
        TranslateAnimation animation = new TranslateAnimation(0 , 10 , 0 , 0);
        animation.setDuration(500);
        animation.setInterpolator(new CycleInterpolator(7));
        editText.startAnimation(animation);
    }


    public static void logOut(Context context) {
        // Key 1 is the token read by StringUtil.getAuthToken; 40 and 41 are the float values
        // BaseActivity.finishTrx reads, which fall back to 0 after this.
        SpHelper.removeItem(context, 1);
        SpHelper.removeItem(context, 40);
        SpHelper.removeItem(context, 41);
        Intent intent = new Intent(context, LoginActivity.class);
        // The new-task and clear-task flags start LoginActivity in a fresh task, so back cannot
        // return to the screens left behind.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (TransactionActivity.activity != null) {
            TransactionActivity.activity.finish();
        }
    }
}
