package com.application.services.partner.zmfeaturetour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the new_order layout; a view whose id the inflated layout lacks stays null.
 */
public final class NewOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final LinearLayout llNewOrder;

    public final Toolbar toolbar;

    public final ImageView ivHandArrow;

    public final View viewStepDetails;

    public final OrderCardBinding orderCard;

    public final ImageView ivUpArrow;

    public final SushiTextView tvOrderItem;

    public final SushiTextView tvOrderItem2;

    public final SushiTextView tvOrderPrice;

    public final SushiTextView tvOrderPrice2;

    public final SushiTextView tvNewOrderCount;

    public final SushiTextView tvTakeTimingValue;

    public final View menuAnchor;

    public final View stepDetails;

    public final FrameLayout contentLayout;

    public final View btnClose;

    public final View ivArrow;

    public final View orderCardBinding;

    public final StepDetailsBinding bind;

    public NewOrderBinding(@NonNull ConstraintLayout rootView, LinearLayout llNewOrder, Toolbar toolbar, ImageView ivHandArrow, View viewStepDetails, OrderCardBinding orderCard, ImageView ivUpArrow, SushiTextView tvOrderItem, SushiTextView tvOrderItem2, SushiTextView tvOrderPrice, SushiTextView tvOrderPrice2, SushiTextView tvNewOrderCount, SushiTextView tvTakeTimingValue, View menuAnchor, View stepDetails, FrameLayout contentLayout, View btnClose, View ivArrow, View orderCardBinding, StepDetailsBinding bind) {
        this.rootView = rootView;
        this.llNewOrder = llNewOrder;
        this.toolbar = toolbar;
        this.ivHandArrow = ivHandArrow;
        this.viewStepDetails = viewStepDetails;
        this.orderCard = orderCard;
        this.ivUpArrow = ivUpArrow;
        this.tvOrderItem = tvOrderItem;
        this.tvOrderItem2 = tvOrderItem2;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderPrice2 = tvOrderPrice2;
        this.tvNewOrderCount = tvNewOrderCount;
        this.tvTakeTimingValue = tvTakeTimingValue;
        this.menuAnchor = menuAnchor;
        this.stepDetails = stepDetails;
        this.contentLayout = contentLayout;
        this.btnClose = btnClose;
        this.ivArrow = ivArrow;
        this.orderCardBinding = orderCardBinding;
        this.bind = bind;
    }

    /** Takes the views the screen looked up itself, in this order; the others stay null. */
    public NewOrderBinding(@NonNull ConstraintLayout rootView, View btnClose, ImageView ivHandArrow, View ivArrow, LinearLayout llNewOrder, OrderCardBinding orderCardBinding, Toolbar toolbar, StepDetailsBinding bind) {
        this.rootView = rootView;
        this.llNewOrder = llNewOrder;
        this.toolbar = toolbar;
        this.ivHandArrow = ivHandArrow;
        this.viewStepDetails = null;
        this.orderCard = orderCardBinding;
        this.ivUpArrow = null;
        this.tvOrderItem = null;
        this.tvOrderItem2 = null;
        this.tvOrderPrice = null;
        this.tvOrderPrice2 = null;
        this.tvNewOrderCount = null;
        this.tvTakeTimingValue = null;
        this.menuAnchor = null;
        this.stepDetails = null;
        this.contentLayout = null;
        this.btnClose = btnClose;
        this.ivArrow = ivArrow;
        this.orderCardBinding = orderCardBinding != null ? orderCardBinding.getRoot() : null;
        this.bind = bind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewOrderBinding bind(@NonNull View rootView) {
        LinearLayout llNewOrder = rootView.findViewById(R.id.llNewOrder);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ImageView ivHandArrow = rootView.findViewById(R.id.ivHandArrow);
        View viewStepDetails = rootView.findViewById(R.id.viewStepDetails);
        View orderCardView = rootView.findViewById(R.id.orderCard);
        OrderCardBinding orderCard = orderCardView != null ? OrderCardBinding.bind(orderCardView) : null;
        ImageView ivUpArrow = rootView.findViewById(R.id.ivUpArrow);
        SushiTextView tvOrderItem = rootView.findViewById(R.id.tvOrderItem);
        SushiTextView tvOrderItem2 = rootView.findViewById(R.id.tvOrderItem2);
        SushiTextView tvOrderPrice = rootView.findViewById(R.id.tvOrderPrice);
        SushiTextView tvOrderPrice2 = rootView.findViewById(R.id.tvOrderPrice2);
        SushiTextView tvNewOrderCount = rootView.findViewById(R.id.tvNewOrderCount);
        SushiTextView tvTakeTimingValue = rootView.findViewById(R.id.tvTakeTimingValue);
        View menuAnchor = rootView.findViewById(R.id.menuAnchor);
        View stepDetails = rootView.findViewById(R.id.stepDetails);
        FrameLayout contentLayout = rootView.findViewById(R.id.contentLayout);
        View btnClose = rootView.findViewById(R.id.btnClose);
        View ivArrow = rootView.findViewById(R.id.ivArrow);
        View orderCardBinding = rootView.findViewById(R.id.orderCardBinding);
        View bindView = rootView.findViewById(R.id.bind);
        StepDetailsBinding bind = bindView != null ? StepDetailsBinding.bind(bindView) : null;
        return new NewOrderBinding((ConstraintLayout) rootView, llNewOrder, toolbar, ivHandArrow, viewStepDetails, orderCard, ivUpArrow, tvOrderItem, tvOrderItem2, tvOrderPrice, tvOrderPrice2, tvNewOrderCount, tvTakeTimingValue, menuAnchor, stepDetails, contentLayout, btnClose, ivArrow, orderCardBinding, bind);
    }
}
