package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of adapter_item_hp_site_wide_message: the site-wide message banner (media, text, CTA text) between two spacer dividers.
 */
public abstract class MediaCtaBinding extends androidx.databinding.ViewDataBinding {

    /** content_cl. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentCl;

    /** cta_text_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView ctaTextHitv;

    /** media_hpmv. */
    @NonNull
    public final com.elsavo.app.hpuikit.organism.HPMediaView mediaView;

    /** space_1. */
    @NonNull
    public final android.view.View dividerTop;

    /** space_2. */
    @NonNull
    public final android.view.View dividerBottom;

    /** text_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView textHitv;

    /** the root. */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public MediaCtaBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final androidx.constraintlayout.widget.ConstraintLayout contentCl
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView ctaTextHitv
        , @NonNull final com.elsavo.app.hpuikit.organism.HPMediaView mediaView
        , @NonNull final android.view.View dividerTop
        , @NonNull final android.view.View dividerBottom
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView textHitv
        , @NonNull final androidx.appcompat.widget.LinearLayoutCompat rootLayout
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.contentCl = contentCl;
        this.ctaTextHitv = ctaTextHitv;
        this.mediaView = mediaView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.textHitv = textHitv;
        this.rootLayout = rootLayout;
    }

    /** The root container (padded around the banner). */
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getItemsContainer() {
        return rootLayout;
    }

    /**
     * Inflates adapter_item_hp_site_wide_message and binds it with the default binding component.
     */
    public static MediaCtaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_site_wide_message, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
