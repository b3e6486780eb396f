/*
 * Abstract ViewDataBinding that keeps four views as public final fields, set once in the
 * constructor. A static inflate creates a binding for the adapter_item_hp_product_image layout
 * through ViewDataBinding.inflateInternal.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

public abstract class ImageCardBinding extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_ID = 0;
    public final ConstraintLayout contentLayout;
    public final HPRoundedImageView roundedImageView;
    public final MaterialCardView cardView;
    public final HPImageView imageView;

    /**
     * Views arrive already located by a subclass; the final fields cannot be reassigned after
     * construction.
     */
    public ImageCardBinding(Object obj, View root, ConstraintLayout contentLayout, HPRoundedImageView roundedImageView, MaterialCardView cardView, HPImageView imageView) {
        // Registers zero observed local fields with ViewDataBinding.
        super(obj, root, 0);
        this.contentLayout = contentLayout;
        this.roundedImageView = roundedImageView;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    /**
     * Inflates adapter_item_hp_product_image and binds it with the default binding component.
     */
    public static ImageCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; when it is not, root
        // can still supply layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_product_image, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
