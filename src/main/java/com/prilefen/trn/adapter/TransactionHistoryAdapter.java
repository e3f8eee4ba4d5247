/*
 * Shows a list of Transaction objects in a RecyclerView, binding each one to an inflated row
 * binding. The adapter keeps its own list, so setData replaces the rows wholesale and refreshes
 * every position.
 */
package com.prilefen.trn.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.trn.databinding.RowTransactionHistoryBinding;
import com.prilefen.trn.webservice.serializer.response.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A customer's past bills, one row_transaction_history row each. A null list shows no rows.
 */
public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder> {

    /**
     * The adapter's own list. Callers' elements are added into it, so later changes to the
     * caller's list do not show until setData runs again.
     */
    private final List<Transaction> transactions = new ArrayList<>();

    public TransactionHistoryAdapter(List<Transaction> transactions) {
        setData(transactions);
    }

    public void setData(List<Transaction> transactions) {
        // Clearing first means a null argument leaves an empty list rather than the old rows.
        this.transactions.clear();
        if (transactions != null) this.transactions.addAll(transactions);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowTransactionHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setTransaction(transactions.get(position));
        // Applies the new transaction to the views immediately instead of on the next frame, so a
        // recycled row never shows its previous transaction.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RowTransactionHistoryBinding binding;

        ViewHolder(RowTransactionHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
