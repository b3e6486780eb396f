/*
 * Holds the four views of a delivery-product card: a rounded image, title and subtitle texts, and
 * a divider. inflate builds it from its layout.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public abstract class ItemCardBinding extends ViewDataBinding {
    public static final int NONE;
    public final ZRoundedImageView cardImage;
    public final View dividerView;
    public final StaticTextView subtitleText;
    public final StaticTextView titleText;

    static {
        NONE = 0;
    }

    /**
     * Views are assigned by position in the order image, title, subtitle, divider, which is not
     * the order the fields are listed in, so callers must pass them in this order.
     */
    public ItemCardBinding(Object obj, View view, ZRoundedImageView zRoundedImageView, StaticTextView staticTextView, StaticTextView staticTextView2, View view2) {
        // A local field count of 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.cardImage = zRoundedImageView;
        this.titleText = staticTextView;
        this.subtitleText = staticTextView2;
        this.dividerView = view2;
    }

    /**
     * Inflates adapter_item_hp_delivery_product and binds it with the default binding component.
     */
    public static ItemCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_delivery_product, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
