package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the oos_scheduled_order_view layout: one scheduled order with out of stock
 * items, its two actions and the progress layer shown while the order is updated.
 */
public final class OosScheduledOrderViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final SushiTextView tvOrderId;

    public final SushiTextView tvOrderCount;

    public final SushiTextView tvCreatedAt;

    public final SushiTextView tvPickupTime;

    public final SushiTextView tvInfoMsg;

    public final SushiTextView tvFoodItems;

    public final SushiTextView tvBill;

    public final SushiButton btnPositive;

    public final SushiButton btnNegative;

    public final RelativeLayout rlProgress;

    public OosScheduledOrderViewBinding(@NonNull LinearLayout rootView, SushiTextView tvOrderId, SushiTextView tvOrderCount, SushiTextView tvCreatedAt, SushiTextView tvPickupTime, SushiTextView tvInfoMsg, SushiTextView tvFoodItems, SushiTextView tvBill, SushiButton btnPositive, SushiButton btnNegative, RelativeLayout rlProgress) {
        this.rootView = rootView;
        this.tvOrderId = tvOrderId;
        this.tvOrderCount = tvOrderCount;
        this.tvCreatedAt = tvCreatedAt;
        this.tvPickupTime = tvPickupTime;
        this.tvInfoMsg = tvInfoMsg;
        this.tvFoodItems = tvFoodItems;
        this.tvBill = tvBill;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.rlProgress = rlProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OosScheduledOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OosScheduledOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.oos_scheduled_order_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OosScheduledOrderViewBinding bind(@NonNull View rootView) {
        return new OosScheduledOrderViewBinding(
            (LinearLayout) rootView,
            rootView.findViewById(R.id.tvOrderId),
            rootView.findViewById(R.id.tvOrderCount),
            rootView.findViewById(R.id.tvCreatedAt),
            rootView.findViewById(R.id.tvPickupTime),
            rootView.findViewById(R.id.tvInfoMsg),
            rootView.findViewById(R.id.tvFoodItems),
            rootView.findViewById(R.id.tvBill),
            rootView.findViewById(R.id.btnPositive),
            rootView.findViewById(R.id.btnNegative),
            rootView.findViewById(R.id.rlProgress));
    }
}
