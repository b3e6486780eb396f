package com.application.services.partner.zmfeaturetour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the order_card layout; a view whose id the inflated layout lacks stays null.
 */
public final class OrderCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final SushiTextView tvOrderItem;

    public final SushiTextView tvOrderItem2;

    public final SushiTextView tvOrderPrice;

    public final SushiTextView tvOrderPrice2;

    public final SushiTextView tvNewOrderCount;

    public final SushiTextView tvTakeTimingValue;

    public OrderCardBinding(@NonNull ConstraintLayout rootView, SushiTextView tvOrderItem, SushiTextView tvOrderItem2, SushiTextView tvOrderPrice, SushiTextView tvOrderPrice2, SushiTextView tvNewOrderCount, SushiTextView tvTakeTimingValue) {
        this.rootView = rootView;
        this.tvOrderItem = tvOrderItem;
        this.tvOrderItem2 = tvOrderItem2;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderPrice2 = tvOrderPrice2;
        this.tvNewOrderCount = tvNewOrderCount;
        this.tvTakeTimingValue = tvTakeTimingValue;
    }

    /** Takes the views the screen looked up itself, in this order; the others stay null. */
    public OrderCardBinding(@NonNull ConstraintLayout rootView, SushiTextView tvNewOrderCount, SushiTextView tvOrderItem, SushiTextView tvOrderItem2, SushiTextView tvOrderPrice, SushiTextView tvOrderPrice2) {
        this.rootView = rootView;
        this.tvOrderItem = tvOrderItem;
        this.tvOrderItem2 = tvOrderItem2;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderPrice2 = tvOrderPrice2;
        this.tvNewOrderCount = tvNewOrderCount;
        this.tvTakeTimingValue = null;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderCardBinding bind(@NonNull View rootView) {
        SushiTextView tvOrderItem = rootView.findViewById(R.id.tvOrderItem);
        SushiTextView tvOrderItem2 = rootView.findViewById(R.id.tvOrderItem2);
        SushiTextView tvOrderPrice = rootView.findViewById(R.id.tvOrderPrice);
        SushiTextView tvOrderPrice2 = rootView.findViewById(R.id.tvOrderPrice2);
        SushiTextView tvNewOrderCount = rootView.findViewById(R.id.tvNewOrderCount);
        SushiTextView tvTakeTimingValue = rootView.findViewById(R.id.tvTakeTimingValue);
        return new OrderCardBinding((ConstraintLayout) rootView, tvOrderItem, tvOrderItem2, tvOrderPrice, tvOrderPrice2, tvNewOrderCount, tvTakeTimingValue);
    }
}
