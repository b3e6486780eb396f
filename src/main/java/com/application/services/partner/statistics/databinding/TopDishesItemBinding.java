package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the top_dishes_item layout; a view whose id the inflated layout lacks stays null.
 */
public final class TopDishesItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView tvMenuItem;

    public final SushiTextView tvRevenueContribution;

    public final SushiTextView tvQuantitySold;

    public TopDishesItemBinding(@NonNull FrameLayout rootView, SushiTextView tvMenuItem, SushiTextView tvRevenueContribution, SushiTextView tvQuantitySold) {
        this.rootView = rootView;
        this.tvMenuItem = tvMenuItem;
        this.tvRevenueContribution = tvRevenueContribution;
        this.tvQuantitySold = tvQuantitySold;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopDishesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopDishesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.top_dishes_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopDishesItemBinding bind(@NonNull View rootView) {
        SushiTextView tvMenuItem = rootView.findViewById(R.id.tvMenuItem);
        SushiTextView tvRevenueContribution = rootView.findViewById(R.id.tvRevenueContribution);
        SushiTextView tvQuantitySold = rootView.findViewById(R.id.tvQuantitySold);
        return new TopDishesItemBinding((FrameLayout) rootView, tvMenuItem, tvRevenueContribution, tvQuantitySold);
    }
}
