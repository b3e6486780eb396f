package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of item_view_customer_details, the order card's customer details row: the
 * address and the other detail, the call / map / share buttons (the response buttons, first to
 * third) and the rider feedback row under them.
 */
public final class ItemViewCustomerDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final SushiTextView tvDescription;

    public final SushiTextView tvOtherDetail;

    public final Group grpCustomerActions;

    public final SushiButton btnCall;

    public final SushiButton btnMap;

    public final SushiButton btnShare;

    public final RiderFeedbackBinding riderViewFeedback;

    public ItemViewCustomerDetailsBinding(@NonNull ConstraintLayout rootView, SushiTextView tvDescription, SushiTextView tvOtherDetail, Group grpCustomerActions, SushiButton btnCall, SushiButton btnMap, SushiButton btnShare, RiderFeedbackBinding riderViewFeedback) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvOtherDetail = tvOtherDetail;
        this.grpCustomerActions = grpCustomerActions;
        this.btnCall = btnCall;
        this.btnMap = btnMap;
        this.btnShare = btnShare;
        this.riderViewFeedback = riderViewFeedback;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The call button (response action 8). */
    public SushiButton getFirstButton() {
        return btnCall;
    }

    /** The map button (response action 11). */
    public SushiButton getSecondButton() {
        return btnMap;
    }

    /** The share button (response action 12). */
    public SushiButton getThirdButton() {
        return btnShare;
    }

    @NonNull
    public static ItemViewCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_customer_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewCustomerDetailsBinding bind(@NonNull View rootView) {
        SushiTextView tvDescription = rootView.findViewById(R.id.tvDescription);
        SushiTextView tvOtherDetail = rootView.findViewById(R.id.tvOtherDetail);
        Group grpCustomerActions = rootView.findViewById(R.id.grpCustomerActions);
        SushiButton btnCall = rootView.findViewById(R.id.btnCall);
        SushiButton btnMap = rootView.findViewById(R.id.btnMap);
        SushiButton btnShare = rootView.findViewById(R.id.btnShare);
        RiderFeedbackBinding riderViewFeedback = RiderFeedbackBinding.bind(rootView.findViewById(R.id.riderViewFeedback));
        return new ItemViewCustomerDetailsBinding((ConstraintLayout) rootView, tvDescription, tvOtherDetail, grpCustomerActions, btnCall, btnMap, btnShare, riderViewFeedback);
    }
}
