/*
 * Holds the views of the adapter_item_hp_shop_cat_item layout as public final fields: a
 * SushiRoundedImageView, a CardView and an HPTextView title. The static inflate method builds that
 * layout and its binding through the default binding component, and callers then use the fields
 * directly.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;

public abstract class RoundedImageCardBinding3 extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final SushiRoundedImageView image;
    
    public final CardView card;
    
    public final HPTextView title;

    public RoundedImageCardBinding3(Object obj, View view, SushiRoundedImageView sushiRoundedImageView, CardView cardView, HPTextView hPTextView) {
        super(obj, view, 0);
        this.image = sushiRoundedImageView;
        this.card = cardView;
        this.title = hPTextView;
    }

    /**
     * Inflates adapter_item_hp_shop_cat_item (a shop-by-category card) and binds it with the
     * default binding component.
     */
    public static RoundedImageCardBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller adds
        // the returned binding's root itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_shop_cat_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
