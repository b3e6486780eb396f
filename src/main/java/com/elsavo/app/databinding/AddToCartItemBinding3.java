/*
 * Abstract data binding for a product-style row: an add-to-cart control, a title, an image, a
 * container and two static text views. The constructor stores the views passed in, and inflate
 * asks the data binding library to create the binding for its layout.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public abstract class AddToCartItemBinding3 extends ViewDataBinding {

    /**
     * Constant 0, fixed in the static block.
     */
    public static final int DEFAULT_FLAGS;
    public final HPAddToCartViewV2 addToCart ;
    public final ZTextView title ;
    public final HPImageView image ;
    public final ConstraintLayout container ;
    public final StaticTextView leftText ;
    public final StaticTextView rightText ;

    static {
        DEFAULT_FLAGS = 0;
    }

    public AddToCartItemBinding3 (Object _bindingComponent, View _root
            , HPAddToCartViewV2 addToCart, ZTextView title, HPImageView image, ConstraintLayout container, StaticTextView leftText, StaticTextView rightText
    ) {
        // A local field count of 0 means this binding registers no observable fields.
        super(_bindingComponent, _root, 0);
        this.addToCart = addToCart;
        this.title = title;
        this.image = image;
        this.container = container;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Inflates adapter_hp_item_product_2 and binds it with the default binding component.
     */
    public static AddToCartItemBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The layout id comes from com.application.services.partner.R, and the component is
        // whatever DataBindingUtil holds as default, which may be null.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_product_2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
