package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the support_order_detail layout; a view whose id the inflated layout lacks stays null.
 */
public final class SupportOrderDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final View widgetHelpful;

    public SupportOrderDetailBinding(@NonNull ConstraintLayout rootView, View widgetHelpful) {
        this.rootView = rootView;
        this.widgetHelpful = widgetHelpful;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupportOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.support_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportOrderDetailBinding bind(@NonNull View rootView) {
        View widgetHelpful = rootView.findViewById(R.id.widgetHelpful);
        return new SupportOrderDetailBinding((ConstraintLayout) rootView, widgetHelpful);
    }
}
