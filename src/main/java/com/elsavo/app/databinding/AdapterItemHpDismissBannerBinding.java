package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of adapter_item_hp_dismiss_banner: the banner card with heading, sub-heading, badge image and dismiss image.
 */
public final class AdapterItemHpDismissBannerBinding implements ViewBinding {

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    /** mcv. */
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    /** bg_image. */
    @NonNull
    public final android.view.View bgImage;

    /** heading_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView headingHitv;

    /** sub_heading_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subHeadingHitv;

    /** icon_hiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView badgeImageView;

    /** dismiss_hiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView imageView;

    private AdapterItemHpDismissBannerBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView, @NonNull com.google.android.material.card.MaterialCardView cardView, @NonNull android.view.View bgImage, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView headingHitv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView subHeadingHitv, @NonNull com.elsavo.app.hpuikit.atom.HPImageView badgeImageView, @NonNull com.elsavo.app.hpuikit.atom.HPImageView imageView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.bgImage = bgImage;
        this.headingHitv = headingHitv;
        this.subHeadingHitv = subHeadingHitv;
        this.badgeImageView = badgeImageView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemHpDismissBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates adapter_item_hp_dismiss_banner into parent, attaching it when attachToParent. */
    @NonNull
    public static AdapterItemHpDismissBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_hp_dismiss_banner, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated adapter_item_hp_dismiss_banner. */
    @NonNull
    public static AdapterItemHpDismissBannerBinding bind(@NonNull View rootView) {
        com.google.android.material.card.MaterialCardView cardView = rootView.findViewById(R.id.mcv);
        android.view.View bgImage = rootView.findViewById(R.id.bg_image);
        com.elsavo.app.hpuikit.atom.HPIconTextView headingHitv = rootView.findViewById(R.id.heading_hitv);
        com.elsavo.app.hpuikit.atom.HPIconTextView subHeadingHitv = rootView.findViewById(R.id.sub_heading_hitv);
        com.elsavo.app.hpuikit.atom.HPImageView badgeImageView = rootView.findViewById(R.id.icon_hiv);
        com.elsavo.app.hpuikit.atom.HPImageView imageView = rootView.findViewById(R.id.dismiss_hiv);
        return new AdapterItemHpDismissBannerBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, cardView, bgImage, headingHitv, subHeadingHitv, badgeImageView, imageView);
    }
}
