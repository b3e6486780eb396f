package com.application.services.partner.soa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the itemview_payout_summary layout (the statements' payout summary card): the payout title
 * and amount, the bank line, and the billable / lost orders breakdown with its dividers.
 */
public final class ItemviewPayoutSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final TextView tvPayout;

    public final TextView tvPayoutAmount;

    public final TextView tvBankTitle;

    public final View horizontalDivider;

    public final View verticalDivider;

    public final TextView tvBillableOrdersTitle;

    public final TextView tvBillableOrdersAmount;

    public final TextView tvLostOrdersTitle;

    public final TextView tvLostOrdersAmount;

    public ItemviewPayoutSummaryBinding(@NonNull LinearLayout rootView, TextView tvPayout, TextView tvPayoutAmount, TextView tvBankTitle, View horizontalDivider, View verticalDivider, TextView tvBillableOrdersTitle, TextView tvBillableOrdersAmount, TextView tvLostOrdersTitle, TextView tvLostOrdersAmount) {
        this.rootView = rootView;
        this.tvPayout = tvPayout;
        this.tvPayoutAmount = tvPayoutAmount;
        this.tvBankTitle = tvBankTitle;
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
        this.tvBillableOrdersTitle = tvBillableOrdersTitle;
        this.tvBillableOrdersAmount = tvBillableOrdersAmount;
        this.tvLostOrdersTitle = tvLostOrdersTitle;
        this.tvLostOrdersAmount = tvLostOrdersAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemviewPayoutSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.itemview_payout_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemviewPayoutSummaryBinding bind(@NonNull View rootView) {
        TextView tvPayout = rootView.findViewById(R.id.tvPayout);
        TextView tvPayoutAmount = rootView.findViewById(R.id.tvPayoutAmount);
        TextView tvBankTitle = rootView.findViewById(R.id.tvBankTitle);
        View horizontalDivider = rootView.findViewById(R.id.horizontalDivider);
        View verticalDivider = rootView.findViewById(R.id.verticalDivider);
        TextView tvBillableOrdersTitle = rootView.findViewById(R.id.tvBillableOrdersTitle);
        TextView tvBillableOrdersAmount = rootView.findViewById(R.id.tvBillableOrdersAmount);
        TextView tvLostOrdersTitle = rootView.findViewById(R.id.tvLostOrdersTitle);
        TextView tvLostOrdersAmount = rootView.findViewById(R.id.tvLostOrdersAmount);
        return new ItemviewPayoutSummaryBinding((LinearLayout) rootView, tvPayout, tvPayoutAmount, tvBankTitle, horizontalDivider, verticalDivider, tvBillableOrdersTitle, tvBillableOrdersAmount, tvLostOrdersTitle, tvLostOrdersAmount);
    }
}
