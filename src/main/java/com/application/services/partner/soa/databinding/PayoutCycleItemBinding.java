package com.application.services.partner.soa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the payout_cycle_item layout; a view whose id the inflated layout lacks stays null.
 */
public final class PayoutCycleItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View cardPayoutCycle;

    public final View section1;

    public final View section2;

    public final View disclaimerLL;

    public PayoutCycleItemBinding(@NonNull FrameLayout rootView, View cardPayoutCycle, View section1, View section2, View disclaimerLL) {
        this.rootView = rootView;
        this.cardPayoutCycle = cardPayoutCycle;
        this.section1 = section1;
        this.section2 = section2;
        this.disclaimerLL = disclaimerLL;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayoutCycleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayoutCycleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payout_cycle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayoutCycleItemBinding bind(@NonNull View rootView) {
        View cardPayoutCycle = rootView.findViewById(R.id.cardPayoutCycle);
        View section1 = rootView.findViewById(R.id.section1);
        View section2 = rootView.findViewById(R.id.section2);
        View disclaimerLL = rootView.findViewById(R.id.disclaimerLL);
        return new PayoutCycleItemBinding((FrameLayout) rootView, cardPayoutCycle, section1, section2, disclaimerLL);
    }
}
