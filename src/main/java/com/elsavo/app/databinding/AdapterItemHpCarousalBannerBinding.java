package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of adapter_item_hp_carousal_banner: a banner card with its image, heading and sub-heading.
 */
public final class AdapterItemHpCarousalBannerBinding implements ViewBinding {

    @NonNull
    private final com.google.android.material.card.MaterialCardView rootView;

    /** image_hpiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView image;

    /** heading_hitv. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView title;

    /** sub_heading_hitv. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView subtitle;

    private AdapterItemHpCarousalBannerBinding(@NonNull com.google.android.material.card.MaterialCardView rootView, @NonNull com.elsavo.app.hpuikit.atom.HPImageView image, @NonNull com.zomato.ui.atomiclib.atom.ZTextView title, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemHpCarousalBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates adapter_item_hp_carousal_banner into parent, attaching it when attachToParent. */
    @NonNull
    public static AdapterItemHpCarousalBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_hp_carousal_banner, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated adapter_item_hp_carousal_banner. */
    @NonNull
    public static AdapterItemHpCarousalBannerBinding bind(@NonNull View rootView) {
        com.elsavo.app.hpuikit.atom.HPImageView image = rootView.findViewById(R.id.image_hpiv);
        com.zomato.ui.atomiclib.atom.ZTextView title = rootView.findViewById(R.id.heading_hitv);
        com.zomato.ui.atomiclib.atom.ZTextView subtitle = rootView.findViewById(R.id.sub_heading_hitv);
        return new AdapterItemHpCarousalBannerBinding((com.google.android.material.card.MaterialCardView) rootView, image, title, subtitle);
    }
}
