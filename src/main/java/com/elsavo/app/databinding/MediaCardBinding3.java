/*
 * Declares the base binding for the offer card layout, holding six view references that a concrete
 * subclass supplies through the constructor. The constructor registers no observable fields, and
 * the static inflate helper produces the concrete binding from the layout resource.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class MediaCardBinding3 extends ViewDataBinding {
    public static final int defaultFlags;
    public final ConstraintLayout rootLayout;
    public final HPMediaView mediaView;
    public final MaterialCardView cardView;
    public final ProgressBar progressBar;
    public final HPMediaView thumbnailMediaView;
    public final HPIconTextView iconView;

    static {
        defaultFlags = 0;
    }

    public MediaCardBinding3(final Object o, final View view,
            final ConstraintLayout rootLayout,
            final HPMediaView mediaView,
            final MaterialCardView cardView,
            final ProgressBar progressBar,
            final HPMediaView thumbnailMediaView,
            final HPIconTextView iconView) {
        // Zero local fields means this base class registers no observable field changes.
        super(o, view, 0);
        this.rootLayout = rootLayout;
        this.mediaView = mediaView;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.thumbnailMediaView = thumbnailMediaView;
        this.iconView = iconView;
    }

    /**
     * Inflates adapter_item_cart_offer (the offer card with its media, text and progress bar) and
     * binds it with the default binding component.
     */
    public static MediaCardBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal picks the binding class registered for the layout id and returns it
        // typed as MediaCardBinding3. attachToRoot decides whether the new view is added to root
        // or only takes its layout params from it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_cart_offer, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
