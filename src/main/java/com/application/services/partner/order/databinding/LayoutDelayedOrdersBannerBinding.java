package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_delayed_orders_banner layout (the delayed orders count strip of the orders screen).
 */
public final class LayoutDelayedOrdersBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final LinearLayout bannerLayout;

    public final SushiTextView bannerText;

    public LayoutDelayedOrdersBannerBinding(@NonNull LinearLayout rootView, SushiTextView bannerText) {
        this.rootView = rootView;
        this.bannerLayout = rootView;
        this.bannerText = bannerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDelayedOrdersBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_delayed_orders_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDelayedOrdersBannerBinding bind(@NonNull View rootView) {
        SushiTextView bannerText = rootView.findViewById(R.id.bannerText);
        return new LayoutDelayedOrdersBannerBinding((LinearLayout) rootView, bannerText);
    }
}
