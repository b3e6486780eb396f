/*
 * Holds six views of a product item layout as final fields assigned once in the constructor: a
 * rounded image, a content container and four text views. A static inflate helper builds the
 * subclass for its layout through ViewDataBinding.inflateInternal using the default binding
 * component. The local field count passed up is zero, so no observable fields are tracked.
 */
package com.elsavo.app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final com.zomato.ui.atomiclib.atom.ZRoundedImageView productImage;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final com.zomato.ui.atomiclib.atom.ZTextView nameText;

    public final com.zomato.ui.atomiclib.atom.ZTextView priceText;

    public final com.zomato.ui.atomiclib.atom.ZTextView discountText;

    public final com.zomato.ui.atomiclib.atom.ZTextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProductItemBaseBinding(java.lang.Object obj, android.view.View view, com.zomato.ui.atomiclib.atom.ZRoundedImageView productImage, androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.zomato.ui.atomiclib.atom.ZTextView nameText, com.zomato.ui.atomiclib.atom.ZTextView priceText, com.zomato.ui.atomiclib.atom.ZTextView discountText, com.zomato.ui.atomiclib.atom.ZTextView subtitleText) {
        // Zero local fields means no field listeners are ever registered for this binding.
        super(obj, view, 0);
        this.productImage = productImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates adapter_item_hp_delivery_info and binds it with the default binding component.
     */
    public static ProductItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result type is inferred from the declared return type. A layout bound to an
        // unrelated binding class fails the assignment with a ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_delivery_info, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
