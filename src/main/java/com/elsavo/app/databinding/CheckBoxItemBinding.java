/*
 * Abstract holder for a cart product row with a checkbox, an image, three icon-text views and a
 * divider, each kept in a final field. Instances come from inflate, which loads
 * rv_item_hp_cart_product_checkbox with the default binding component; getQtyHitv then exposes one
 * icon view under its layout-id name.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class CheckBoxItemBinding extends ViewDataBinding {

  public static final int DEFAULT;

  @NonNull public final MaterialCheckBox checkBox;

  @NonNull public final HPIconTextView leftIcon;

  @NonNull public final HPImageView image;

  @NonNull public final HPIconTextView rightIcon;

  @NonNull public final HPIconTextView closeIcon;

  @NonNull public final View divider;

  static {
    DEFAULT = 0;
  }

  public CheckBoxItemBinding(Object _bindingComponent, View _root,
      MaterialCheckBox checkBox, HPIconTextView leftIcon, HPImageView image,
      HPIconTextView rightIcon, HPIconTextView closeIcon, View divider) {
    // Passes 0 observable fields, so the checkbox state is not tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.leftIcon = leftIcon;
    this.image = image;
    this.rightIcon = rightIcon;
    this.closeIcon = closeIcon;
    this.divider = divider;
  }

    /**
     * Inflates rv_item_hp_cart_product_checkbox and binds it with the default binding component.
     */
    public static CheckBoxItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Returns whatever binding the layout maps to, cast to this type; a layout mapped to an
        // unrelated binding would fail with ClassCastException at the call site.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.rv_item_hp_cart_product_checkbox, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The qtyHitv view. */
    public HPIconTextView getQtyHitv() {
        // Callers that name the view qtyHitv receive the rightIcon field.
        return rightIcon;
    }
}
