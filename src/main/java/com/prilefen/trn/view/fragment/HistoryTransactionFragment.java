/*
 * Shows a customer's transactions in a list, with pull-to-refresh and a back button. The customer
 * id comes from the "customer_id" argument and goes to the activity-scoped
 * TransactionHistoryViewModel, whose customerInfo LiveData drives the adapter, the empty-state
 * label and both loading indicators. A load is requested once when the view is created and again
 * on each refresh; every emission, null or not, stops both indicators.
 */
package com.prilefen.trn.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilefen.trn.R;
import com.prilefen.trn.adapter.TransactionHistoryAdapter;
import com.prilefen.trn.component.PushDownAnim;
import com.prilefen.trn.databinding.FragmentHistoryTransactionBinding;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.viewmodel.TransactionHistoryViewModel;

public class HistoryTransactionFragment extends Fragment {

    private TransactionHistoryViewModel viewModel;
    private TransactionHistoryAdapter adapter;
    private FragmentHistoryTransactionBinding binding;
    /**
     * Kept in a field so the refresh listener reloads the same customer; it stays 0 when no
     * arguments are given.
     */
    long customerID;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_transaction, container, false);
        binding.setLifecycleOwner(this);
        // Scoped to the activity, so the view model and its last customerInfo outlive this
        // fragment's view, and a new observer receives the latest value again.
        viewModel = new ViewModelProvider(getActivity()).get(TransactionHistoryViewModel.class);

        binding.setVm(viewModel);
        binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive through setData when customerInfo emits.
        adapter = new TransactionHistoryAdapter(null);
        binding.recyclerHistory.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.recyclerHistory.setAdapter(adapter);
        // Initial state: spinner shown and empty label hidden until the first result arrives.
        binding.tvEmpty.setVisibility(View.INVISIBLE);
        binding.progressHistory.setVisibility(View.VISIBLE);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments != null) {

            // A failure while reading the id or requesting the load is passed to
            // PrilefenUtil.captureError and printed, and the spinner stays visible because no
            // result follows.
            try {

                customerID = arguments.getLong("customer_id");
                viewModel.getTransactionHistories(customerID);

            } catch (Exception e) {
                PrilefenUtil.captureError(e);
                e.printStackTrace();
            }
        }

        // Scales the back button down by the btnPushScale dimension, with a 50 ms push and a 125
        // ms release; a click navigates up from this screen.
        PushDownAnim.setPushDownAnimTo(binding.ivToolbarBack).setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale)).setDurationPush(50).setDurationRelease(125).setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR).setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR).setOnClickListener(v -> NavHostFragment.findNavController(HistoryTransactionFragment.this).navigateUp());
        binding.refreshLayout.setColorSchemeResources(R.color.drawline);
        // A refresh starts only after a 500 px pull.
        binding.refreshLayout.setDistanceToTriggerSync(500);
        binding.refreshLayout.setOnRefreshListener(() -> {
            viewModel.getTransactionHistories(customerID);
        });
        // One or more transactions hide the empty label; a null info, a null list or an empty list
        // shows it. For example, 0 transactions shows the label and still stops both indicators.
        viewModel.customerInfo.observe(getViewLifecycleOwner(), customerInfo -> {


            if (customerInfo != null) {
                if (adapter != null)
                    adapter.setData(customerInfo.getTransactions());
                if (customerInfo.getTransactions() != null) {
                    if (customerInfo.getTransactions().size() > 0) {
                        binding.tvEmpty.setVisibility(View.INVISIBLE);
                    } else {
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                binding.tvEmpty.setVisibility(View.VISIBLE);
            }
            binding.refreshLayout.setRefreshing(false);
            binding.progressHistory.setVisibility(View.INVISIBLE);
        });


    }
}
