/*
 * RecyclerView adapter for four fixed payment-method buttons, labelled cash, card, mixed and QR by
 * position. Each view holder sets its button's click handler once, when it is created. The handler
 * reads the holder's current adapter position and passes it to PaymentClick. The bill is read only
 * to decide whether a cash or card press shows a short loading animation.
 */
package com.prilefen.trn.view.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.prilefen.trn.R;
import com.prilefen.trn.component.PushDownAnim;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.util.UiUtil;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {

    private final PaymentClick paymentClick;
    private final FactorData bill;

    public PaymentAdapter(PaymentClick paymentClick, FactorData bill) {
        this.paymentClick = paymentClick;
        this.bill = bill;
    }

    public interface PaymentClick {
        void onPaymentClick(int position);
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        // Labels depend only on position, so they must stay in step with getItemCount's 4 and the
        // position checks in the click handler.
        switch (position){
            case 0:
                holder.btn.setText("نقدی");
                break;
            case 1:
                holder.btn.setText("کارت");
                break;
            case 2:
                holder.btn.setText("ترکیبی");
                break;
            case 3:
                holder.btn.setText("QR");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    /**
     * The listener is set once per holder, and the position is read at click time, so a recycled
     * holder reports the row it currently shows.
     */
    class PaymentViewHolder extends RecyclerView.ViewHolder {
        private final CircularProgressButton btn;
        public PaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            btn = itemView.findViewById(R.id.rowBtn);
            PushDownAnim.setPushDownAnimTo(btn)
                    .setScale(PushDownAnim.MODE_STATIC_DP, btn.getResources().getDimension(R.dimen.btnPushScale))
                    .setDurationPush(50L)
                    .setDurationRelease(125L)
                    .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                    .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                    .setOnClickListener(v -> {
                        int pos = getAdapterPosition();
                        // Cash or card with a final amount above 1001 shows progress for 2
                        // seconds, then reverts to button_bg_dark: 1001 shows none, 1002 shows it.
                        // The callback fires in every case.
                        if (pos == 0 || pos == 1){
                            if (bill.getFinalAmount() > 1001) {
                                btn.startAnimation();
                                new Handler().postDelayed(() -> UiUtil.revertAnimation(btn, btn.getResources().getDrawable(R.drawable.button_bg_dark)), 2000);
                            }
                        }
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                        // is not bound, and that value is passed on unchanged.
                        paymentClick.onPaymentClick(pos);
                    });
        }
    }
}
