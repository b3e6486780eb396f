/*
 * Keeps six views of one layout, an icon and five text views for title, subtitle, price, old price
 * and offer, as final fields assigned by the constructor; inflate builds the layout with the
 * default binding component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class DetailTextsBinding extends ViewDataBinding {
    // Set only by the static initializer.
    public static final int INIT_MARKER;
    public final HPImageView iconImage;
    public final HPTextView offerText;
    public final HPTextView oldPriceText;
    public final HPTextView priceText;
    public final HPTextView subtitleText;
    public final HPTextView titleText;

    static {
        INIT_MARKER = 0;
    }

    public DetailTextsBinding(Object obj, View view, HPTextView titleText2, HPTextView subtitleText2, HPImageView iconImage2, HPTextView priceText2, HPTextView oldPriceText2, HPTextView offerText2) {
        // The third argument is the count of observable fields; zero means the base class tracks
        // none.
        super(obj, view, 0);
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.iconImage = iconImage2;
        this.priceText = priceText2;
        this.oldPriceText = oldPriceText2;
        this.offerText = offerText2;
    }

    /**
     * Inflates adapter_item_order_success_header and binds it with the default binding component.
     */
    public static DetailTextsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The generic result is cast at runtime, so the layout's binding has to extend
        // DetailTextsBinding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_order_success_header, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
