package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the item_timeout_banner layout (the timeout screen's banner row).
 */
public final class TimeoutBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final SushiTextView tvBannerText;

    public TimeoutBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
            @NonNull SushiTextView tvBannerText) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.tvBannerText = tvBannerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_timeout_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeoutBannerBinding bind(@NonNull View rootView) {
        ImageView ivBanner = rootView.findViewById(R.id.ivBanner);
        SushiTextView tvBannerText = rootView.findViewById(R.id.tvBannerText);
        return new TimeoutBannerBinding((LinearLayout) rootView, ivBanner, tvBannerText);
    }
}
