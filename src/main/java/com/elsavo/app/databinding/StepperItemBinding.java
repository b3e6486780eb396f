/*
 * Holds the views of the rv_item_hp_cart_product layout as public final fields. These include an
 * HPStepperView, an included PlaceholderBinding2, several icon texts, two text views and an image.
 * The static inflate method builds the layout and its binding through the default binding
 * component. The getters give these fields names taken from the layout's ids, so callers can write
 * getUnitPriceHitv() in place of the field removeButton. Each getter only returns a field, so
 * which view it returns depends entirely on the constructor's assignments.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;

public abstract class StepperItemBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final HPIconTextView actionIcon;
    
    public final HPIconTextView addButton;
    
    public final HPIconTextView badgeIcon;
    
    public final HPTextView descriptionText;
    
    public final View divider;
    
    public final HPIconTextView helperIcon;
    
    public final HPIconTextView infoIcon;
    
    public final HPImageView imageView;
    
    public final HPIconTextView labelIcon;
    
    public final HPIconTextView leadingIcon;
    
    public final HPIconTextView removeButton;
    
    public final HPStepperView stepper;
    
    public final HPIconTextView subtitleIcon;
    
    public final HPIconTextView trailingIcon;
    
    public final PlaceholderBinding2 placeholder;
    
    public final HPTextView valueText;

    /**
     * Field names do not follow parameter names. The first HPIconTextView becomes leadingIcon,
     * hPIconTextView3 (the fifth argument after view) becomes removeButton, and the last argument
     * becomes trailingIcon. The getters below therefore depend on this parameter order.
     */
    public StepperItemBinding(Object obj, View view, HPIconTextView hPIconTextView, PlaceholderBinding2 placeholderBinding, HPTextView hPTextView, HPIconTextView hPIconTextView2, HPIconTextView hPIconTextView3, HPIconTextView hPIconTextView4, HPImageView hPImageView, HPIconTextView hPIconTextView5, HPIconTextView hPIconTextView6, HPIconTextView hPIconTextView7, HPStepperView hPStepperView, HPIconTextView hPIconTextView8, HPIconTextView hPIconTextView9, HPTextView hPTextView2, View view2, HPIconTextView hPIconTextView10) {
        super(obj, view, 1);
        this.leadingIcon = hPIconTextView;
        this.placeholder = placeholderBinding;
        this.valueText = hPTextView;
        this.addButton = hPIconTextView2;
        this.removeButton = hPIconTextView3;
        this.actionIcon = hPIconTextView4;
        this.imageView = hPImageView;
        this.badgeIcon = hPIconTextView5;
        this.labelIcon = hPIconTextView6;
        this.helperIcon = hPIconTextView7;
        this.stepper = hPStepperView;
        this.subtitleIcon = hPIconTextView8;
        this.infoIcon = hPIconTextView9;
        this.descriptionText = hPTextView2;
        this.divider = view2;
        this.trailingIcon = hPIconTextView10;
    }

    /**
     * Inflates rv_item_hp_cart_product and binds it with the default binding component.
     */
    public static StepperItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.rv_item_hp_cart_product, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The customiseHitv view. */
    public HPIconTextView getCustomiseHitv() {
        // Returns the view given as the first argument after view.
        return leadingIcon;
    }

    /** The noOfferHitv view. */
    public HPIconTextView getNoOfferHitv() {
        // Returns hPIconTextView2, the argument that follows the first HPTextView.
        return addButton;
    }

    /** The propertyHitv view. */
    public HPIconTextView getPropertyHitv() {
        // Returns hPIconTextView5, the argument right after the image.
        return badgeIcon;
    }

    /** The taxHitv view. */
    public HPIconTextView getTaxHitv() {
        // subtitleIcon comes from hPIconTextView8, the argument right after the stepper.
        return subtitleIcon;
    }

    /** The taxNextlineHitv view. */
    public HPIconTextView getTaxNextlineHitv() {
        // infoIcon comes from hPIconTextView9, the argument just before the second HPTextView.
        return infoIcon;
    }

    /** The weightHitv view. */
    public HPIconTextView getWeightHitv() {
        // trailingIcon comes from hPIconTextView10, the last constructor argument.
        return trailingIcon;
    }

    // The cart item screen's names for the views of this layout.

    /** The included placeholder layout. */
    public PlaceholderBinding2 getPlaceholderLayout() {
        // Returns the included layout's own binding, not a view; the views inside the include are
        // reached through that binding.
        return placeholder;
    }

    /** product_hiv. */
    public HPImageView getProductImage() {
        // imageView comes from the only HPImageView argument, so argument order cannot swap it
        // with another field.
        return imageView;
    }

    /** product_hitv. */
    public HPIconTextView getProductName() {
        // Returns hPIconTextView4, the argument just before the image.
        return actionIcon;
    }

    /** stepper. */
    public HPStepperView getStepperView() {
        // The stepper comes from the only HPStepperView argument.
        return stepper;
    }

    /** saving_hitv. */
    public HPIconTextView getOfferHitv() {
        // Returns hPIconTextView6, the argument that follows hPIconTextView5.
        return labelIcon;
    }

    /** slashed_price_hitv, the struck-through unit price. */
    public HPIconTextView getCompareAtPriceHitv() {
        // Returns hPIconTextView7, the argument just before the stepper.
        return helperIcon;
    }

    /** price_hitv, the unit price beside the slashed one. */
    public HPIconTextView getUnitPriceHitv() {
        // Returns hPIconTextView3, which the constructor stores in the field removeButton.
        return removeButton;
    }

    /** total_price_hitv. */
    public HPTextView getPriceTv() {
        // descriptionText comes from the second HPTextView argument, just before the divider View.
        return descriptionText;
    }

    /** moq_hitv, the minimum order quantity. */
    public HPTextView getMinQtyTv() {
        // valueText comes from the first HPTextView argument, right after the placeholder binding.
        return valueText;
    }
}
