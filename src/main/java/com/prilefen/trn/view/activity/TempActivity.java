/*
 * Hosts a single input field, etInput, which onCreate configures before any input arrives:
 * delimiter and spacing off, decimals on, and "." as its separator. The screen keeps no other
 * state and reads no extras.
 */
package com.prilefen.trn.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prilefen.trn.R;
import com.prilefen.trn.databinding.ActivityTempBinding;

public class TempActivity extends AppCompatActivity {

    private ActivityTempBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_temp);

        binding.etInput.setDelimiter(false);
        binding.etInput.setSpacing(false);
        binding.etInput.setDecimals(true);
        binding.etInput.setSeparator(".");
    }

}
