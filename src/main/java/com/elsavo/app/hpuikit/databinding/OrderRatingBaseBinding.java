/*
 * Abstract base binding for an order rating pop-up that holds eleven final view references:
 * header, title, subtitle, body and order-items text, close and product images, a product image
 * list, a rating header, a rating view and the root layout. Subclasses pass the views in the
 * constructor's fixed order. inflate builds the layout and returns it typed as this class, and
 * getProductsHiiv returns the image list under a name taken from its layout id.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPRatingView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

public abstract class OrderRatingBaseBinding extends ViewDataBinding {

    public OrderRatingBaseBinding(Object _bindingComponent, View _root
        , HPIconTextView bodyText, HPImageView closeImage, HPIconTextView orderItemsText
        , HPTextView ratingHeaderText, HPRatingView ratingView, HPIconTextView popupHeaderText
        , HPImageView productImage, HPImageItemsView productImages, HPIconTextView subtitleText
        , HPIconTextView titleText, ConstraintLayout layout) {
        // Zero observable fields are tracked, so only explicit invalidation makes the binding
        // dirty.
        super(_bindingComponent, _root, 0);
            this.bodyText = bodyText;
            this.closeImage = closeImage;
            this.orderItemsText = orderItemsText;
            this.ratingHeaderText = ratingHeaderText;
            this.ratingView = ratingView;
            this.popupHeaderText = popupHeaderText;
            this.productImage = productImage;
            this.productImages = productImages;
            this.subtitleText = subtitleText;
            this.titleText = titleText;
            // The parameter named layout becomes rootLayout, whose tag OrderRatingBinding clears
            // after construction.
            this.rootLayout = layout;
        }

        public final HPIconTextView bodyText;
        public final HPImageView closeImage;
        public final HPIconTextView orderItemsText;
        public final HPTextView ratingHeaderText;
        public final HPRatingView ratingView;
        public final HPIconTextView popupHeaderText;
        public final HPImageView productImage;
        public final HPImageItemsView productImages;
        public final HPIconTextView subtitleText;
        public final HPIconTextView titleText;
        public final ConstraintLayout rootLayout;

        public static final int NO_BINDING = 0;

            
        /**
         * Inflates view_hp_order_rating_pop_up and binds it with the default binding component.
         */
        public static OrderRatingBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
                // The result is cast to this type, so the layout's generated binding must extend
                // it. A true attachToRoot also adds the view to root.
                return ViewDataBinding.inflateInternal(inflater, com.application.services.partner.R.layout.view_hp_order_rating_pop_up, root,
                        attachToRoot, DataBindingUtil.getDefaultComponent());
        }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The productsHiiv view. */
    public HPImageItemsView getProductsHiiv() {
        // OrderRatingBinding fills this field from products_hiiv, slot 4.
        return productImages;
    }
}
