/*
 * Holds a rating container and a star rating bar, and can inflate its layout through data binding.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.organism.HpStarRatingBar;

public abstract class StarRatingBinding extends ViewDataBinding {

    public final LinearLayoutCompat ratingContainer;

    public final HpStarRatingBar starRatingBar;

    public StarRatingBinding(java.lang.Object _bindingComponent,
                             android.view.View _root,
                             LinearLayoutCompat ratingContainer,
                             HpStarRatingBar starRatingBar) {
        // DEFAULT_STAR_COUNT is 0 and is passed as the base class's count of observable local
        // fields, not as a number of stars.
        super(_bindingComponent, _root, DEFAULT_STAR_COUNT);
        this.ratingContainer = ratingContainer;
        this.starRatingBar = starRatingBar;
    }

    public final static int DEFAULT_STAR_COUNT = 0;

    /**
     * Inflates adapter_hp_item_rating_star and binds it with the default binding component.
     */
    public static StarRatingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The binding generated for the named layout is cast to this class, so it must extend it.
        // attachToRoot decides whether the inflated view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_rating_star, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
