/*
 * Gives typed access to the views of a home banner layout, built by inflate through
 * ViewDataBinding.inflateInternal with the default binding component. The constructor stores
 * eleven views in final fields. Four getters expose some of them under other names; the rest are
 * reachable only through their fields.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageMediaItemBinding extends ViewDataBinding {
    public final com.elsavo.app.hpuikit.atom.HPImageView leftImage;
    public final com.elsavo.app.hpuikit.atom.HPImageView centerImage;
    public final com.elsavo.app.hpuikit.atom.HPImageView rightImage;
    public final com.elsavo.app.hpuikit.organism.HPMediaView mediaView;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView itemTitle;
    public final com.elsavo.app.hpuikit.atom.HPImageView badgeImage;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView itemSubtitle;
    public final LinearLayout itemContainer;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconOne;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconTwo;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconThree;

    public ImageMediaItemBinding(Object _bindingComponent, View _root
        , com.elsavo.app.hpuikit.atom.HPImageView leftImage
        , com.elsavo.app.hpuikit.atom.HPImageView centerImage
        , com.elsavo.app.hpuikit.atom.HPImageView rightImage
        , com.elsavo.app.hpuikit.organism.HPMediaView mediaView
        , com.elsavo.app.hpuikit.atom.HPIconTextView itemTitle
        , com.elsavo.app.hpuikit.atom.HPImageView badgeImage
        , com.elsavo.app.hpuikit.atom.HPIconTextView itemSubtitle
        , LinearLayout itemContainer
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconOne
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconTwo
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconThree
    ) {
        // With 0 local fields, ViewDataBinding tracks no observables for this binding.
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.mediaView = mediaView;
        this.itemTitle = itemTitle;
        this.badgeImage = badgeImage;
        this.itemSubtitle = itemSubtitle;
        this.itemContainer = itemContainer;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Inflates adapter_item_hp_home_banner_type1 and binds it with the default binding component.
     */
    public static ImageMediaItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The parent root decides the layout params, and attachToRoot true also adds the inflated
        // view to it. A layout bound to a different binding class makes the implicit cast to
        // ImageMediaItemBinding throw ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_home_banner_type1, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The headerIconHpmv view. */
    public com.elsavo.app.hpuikit.organism.HPMediaView getHeaderIconHpmv() {
        // Hands back the same HPMediaView object stored in mediaView.
        return mediaView;
    }

    /** The primaryCtaLl view. */
    public LinearLayout getPrimaryCtaLl() {
        // The CTA container is the LinearLayout field, so children added through this getter land
        // in itemContainer.
        return itemContainer;
    }

    /** The primaryTextHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getPrimaryTextHitv() {
        // primaryTextHitv maps to iconOne and titleHitv to iconThree, which skips iconTwo; iconTwo
        // has no getter.
        return iconOne;
    }

    /** The titleHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTitleHitv() {
        return iconThree;
    }
}
