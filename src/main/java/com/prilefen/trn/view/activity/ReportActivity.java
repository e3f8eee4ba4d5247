/*
 * Shows the activity_report layout and nothing else; it reads no extras and keeps no state.
 */
package com.prilefen.trn.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prilefen.trn.R;

public class ReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
    }
}
