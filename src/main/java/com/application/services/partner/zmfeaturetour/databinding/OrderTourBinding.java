package com.application.services.partner.zmfeaturetour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the order_tour layout: the go-online switch row, the anchor under it, the
 * sample order card and the step card (included layouts), and the bottom tab strip.
 */
public final class OrderTourBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final View toggleRow;

    public final SushiTextView tvTitle;

    public final SwitchCompat switchButton;

    public final View anchor;

    public final OrderCardBinding orderContent;

    public final StepDetailsBinding stepDetails;

    public final View bottomTabs;

    public final ImageView tabIcon;

    public OrderTourBinding(@NonNull ConstraintLayout rootView, View toggleRow, SushiTextView tvTitle, SwitchCompat switchButton, View anchor, OrderCardBinding orderContent, StepDetailsBinding stepDetails, View bottomTabs, ImageView tabIcon) {
        this.rootView = rootView;
        this.container = rootView;
        this.toggleRow = toggleRow;
        this.tvTitle = tvTitle;
        this.switchButton = switchButton;
        this.anchor = anchor;
        this.orderContent = orderContent;
        this.stepDetails = stepDetails;
        this.bottomTabs = bottomTabs;
        this.tabIcon = tabIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The pointer arrow the tour steps move next to the view they explain; null when the layout has none. */
    @Nullable
    public ImageView getArrow() {
        return rootView.findViewById(R.id.arrow);
    }

    @NonNull
    public static OrderTourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_tour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderTourBinding bind(@NonNull View rootView) {
        View toggleRow = rootView.findViewById(R.id.toggleRow);
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        SwitchCompat switchButton = rootView.findViewById(R.id.switchButton);
        View anchor = rootView.findViewById(R.id.anchor);
        OrderCardBinding orderContent = OrderCardBinding.bind(rootView.findViewById(R.id.orderCard));
        StepDetailsBinding stepDetails = StepDetailsBinding.bind(rootView.findViewById(R.id.stepDetails));
        View bottomTabs = rootView.findViewById(R.id.bottomTabs);
        ImageView tabIcon = rootView.findViewById(R.id.tabIcon);
        return new OrderTourBinding((ConstraintLayout) rootView, toggleRow, tvTitle, switchButton, anchor, orderContent, stepDetails, bottomTabs, tabIcon);
    }
}
