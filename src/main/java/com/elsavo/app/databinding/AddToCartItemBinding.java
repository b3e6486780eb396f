package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Binding base for a media card with an add-to-cart control and three icons.
 */
public abstract class AddToCartItemBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    public final HPAddToCartViewV3 addToCart;
    public final ConstraintLayout container;
    public final HPIconTextView favoriteIcon;
    public final HPIconTextView moreIcon;
    public final HPMediaView media;
    public final HPIconTextView shareIcon;

    public AddToCartItemBinding(Object obj, View view, HPAddToCartViewV3 hPAddToCartViewV3,
                                ConstraintLayout constraintLayout, HPMediaView hPMediaView, HPIconTextView hPIconTextView,
                                HPIconTextView hPIconTextView2, HPIconTextView hPIconTextView3) {
		// Zero observable fields are tracked.
		super(obj, view, 0);
		this.addToCart = hPAddToCartViewV3;
		this.container = constraintLayout;
		this.media = hPMediaView;
		// The three icon arguments share a type; their order alone maps them to favorite, share
		// and more.
		this.favoriteIcon = hPIconTextView;
		this.shareIcon = hPIconTextView2;
		this.moreIcon = hPIconTextView3;
    }

    /**
     * Inflates adapter_item_hp_sampling and binds it with the default binding component.
     */
    public static AddToCartItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_sampling, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The mediaHpmv view. */
    public HPMediaView getMediaHpmv() {
        return media;
    }

    /** The primaryTextHitv view. */
    public HPIconTextView getPrimaryTextHitv() {
        return favoriteIcon;
    }

    /** The secondaryTextHitv view. */
    public HPIconTextView getSecondaryTextHitv() {
        return shareIcon;
    }

    /** The titleHitv view. */
    public HPIconTextView getTitleHitv() {
        return moreIcon;
    }

    /** The containerCl view (the root card layout). */
    public ConstraintLayout getContainerCl() {
        return container;
    }
}
