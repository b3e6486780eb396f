package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of adapter_item_hp_generic_banner_type2: the banner card, its header strip, title, subtitle, CTA and media.
 */
public abstract class BannerBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.card.MaterialCardView bannerMcv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView ctaHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView headerHitv;
    @NonNull
    public final android.widget.LinearLayout headerTextBgLl;
    @NonNull
    public final com.elsavo.app.hpuikit.organism.HPMediaView mediaHpmv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleHitv;

    public BannerBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.google.android.material.card.MaterialCardView bannerMcv
        , @NonNull final androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView ctaHitv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView headerHitv
        , @NonNull final android.widget.LinearLayout headerTextBgLl
        , @NonNull final com.elsavo.app.hpuikit.organism.HPMediaView mediaHpmv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleHitv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView titleHitv
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.bannerMcv = bannerMcv;
        this.rootLayout = rootLayout;
        this.ctaHitv = ctaHitv;
        this.headerHitv = headerHitv;
        this.headerTextBgLl = headerTextBgLl;
        this.mediaHpmv = mediaHpmv;
        this.subtitleHitv = subtitleHitv;
        this.titleHitv = titleHitv;
    }

    /**
     * Inflates adapter_item_hp_generic_banner_type2 and binds it with the default binding component.
     */
    public static BannerBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_generic_banner_type2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
