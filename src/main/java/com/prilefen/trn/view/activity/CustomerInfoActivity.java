/*
 * Screen that looks up a customer by mobile number and shows their profile and transaction
 * history. The search button validates the number, locks the input and calls
 * CustomerInfoViewModel.checkNumber; the customerInfo observer unlocks the input, resets the
 * button and, on success, binds the result and cross-fades from the search frame to the info and
 * history views. Back and pull-to-refresh act on the same state: back reverses the fade while
 * results are shown, and refresh repeats the lookup with whatever number is in the field.
 */
package com.prilefen.trn.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilefen.trn.R;
import com.prilefen.trn.adapter.TransactionHistoryAdapter;
import com.prilefen.trn.component.PushDownAnim;
import com.prilefen.trn.databinding.ActivityCustomerInfoBinding;
import com.prilefen.trn.util.UiUtil;
import com.prilefen.trn.viewmodel.CustomerInfoViewModel;

public class CustomerInfoActivity extends AppCompatActivity {
    private ActivityCustomerInfoBinding binding;
    private CustomerInfoViewModel viewModel;
    /**
     * Replaced with a new adapter on every successful result.
     */
    private TransactionHistoryAdapter adapter;
    private static final String TAG = "CustomerInfoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_info);
        viewModel = new ViewModelProvider(this).get(CustomerInfoViewModel.class);
        // Search button with the shared press-scale animation; its click handler starts the
        // lookup.
        PushDownAnim.setPushDownAnimTo(binding.btnSearch)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(view -> {
                    String phone = binding.etCustomerMobile.getText().toString();
                    // Needs at least 10 characters, so a 9-digit entry is rejected with a shake
                    // and a toast; no other format check is made here.
                    if (!phone.isEmpty() && phone.length() >= 10) {
                        // Disabled until the observer receives a non-null result, so the number
                        // cannot be edited during the lookup.
                        binding.txtInptCustomerPhone.setEnabled(false);
                        viewModel.checkNumber(phone);
                        binding.btnSearch.startAnimation();

                    } else {
                        UiUtil.vibrateViewError(binding.etCustomerMobile);
                        Toast.makeText(this, "شماره موبایل وارد شده اشتباه است", Toast.LENGTH_SHORT).show();

                    }
                });

        viewModel.customerInfo.observe(this, info -> {
            // Null values are ignored, leaving the input disabled and the button animating.
            if (info != null) {
                binding.txtInptCustomerPhone.setEnabled(true);
                UiUtil.revertAnimation(binding.btnSearch, getDrawable(R.drawable.button_bg_dark));
                // On a failed lookup, the server message is shown and the screen stays on the
                // search frame.
                if (!info.isSuccess()) {
                    Toast.makeText(this, info.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                binding.setInfo(info);
                binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
                adapter = new TransactionHistoryAdapter(info.getTransactionHistories());
                // One divider decoration, however often the search is repeated.
                if (binding.recyclerHistory.getItemDecorationCount() == 0)
                    binding.recyclerHistory.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL));
                binding.recyclerHistory.setAdapter(adapter);
                // Fades the search frame out and the info and history views in, each over 600 ms.
                invisibleFrameInfo();
                visibleLoyalInfo();
            }
        });

        PushDownAnim.setPushDownAnimTo(binding.ivToolbarBack)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(view -> onBackPressed());
        binding.refreshLayout.setColorSchemeResources(R.color.drawline);
        // The swipe must travel 500 pixels before a refresh fires.
        binding.refreshLayout.setDistanceToTriggerSync(500);

        binding.refreshLayout.setOnRefreshListener(() -> {
            // Repeats the lookup with the current text, without the length check or input lock of
            // the search button.
            viewModel.checkNumber(binding.etCustomerMobile.getText().toString());
            // The spinner is hidden after 5 seconds, regardless of when or whether the result
            // arrives.
            new Handler().postDelayed(() -> binding.refreshLayout.setRefreshing(false), 5000);
        });
    }

    @Override
    public void onBackPressed() {
        // The search frame is hidden only while results are shown, so the first back press returns
        // to search and clears the field, and the next one leaves the screen.
        if (binding.frameInfo.getVisibility() != View.VISIBLE) {
            invisibleLoyalInfo();
            visibleFrameInfo();
            clearSearchInfo();
            return;
        }
        super.onBackPressed();
    }

    private void clearSearchInfo() {
        binding.etCustomerMobile.setText("");
    }

    /**
     * The frame becomes INVISIBLE only when the 600 ms fade ends, so it keeps its space in the
     * layout.
     */
    private void invisibleFrameInfo() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(600);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.frameInfo.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.frameInfo.startAnimation(animation);
    }

    /**
     * Each view is made VISIBLE when its fade-in starts, so it appears fading in from alpha 0.
     */
    private void visibleLoyalInfo() {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(600);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.loyalInfoContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.loyalInfoContainer.startAnimation(animation);

        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(600);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.recyclerHistory.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.recyclerHistory.startAnimation(animation1);
    }

    /**
     * One animation drives both views; its end callback hides both once the 600 ms fade finishes.
     */
    private void invisibleLoyalInfo() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(600);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                binding.loyalInfoContainer.setVisibility(View.INVISIBLE);
                binding.recyclerHistory.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.loyalInfoContainer.startAnimation(animation);
        binding.recyclerHistory.startAnimation(animation);
    }

    /**
     * Mirror of invisibleFrameInfo: the frame is made VISIBLE at the start of the fade-in.
     */
    private void visibleFrameInfo() {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(600);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.frameInfo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.frameInfo.startAnimation(animation);
    }

}
