/*
 * Holds typed references to four views of one inflated layout, supplied by a subclass through the
 * constructor: a logo image, an icon text on each side and a Material button. The static inflate
 * method builds adapter_item_hp_search_product and returns its binding, so callers reach the views
 * through these fields instead of looking them up by id.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ButtonIconBinding extends ViewDataBinding {
  @NonNull
  public final HPImageView logoImage;

  @NonNull
  public final HPIconTextView leftIcon;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final HPIconTextView rightIcon;

  public ButtonIconBinding(Object _bindingComponent, View _root,
      HPImageView logoImage, HPIconTextView leftIcon, MaterialButton actionButton,
      HPIconTextView rightIcon) {
    // Zero tells the base class that this binding observes no data fields.
    super(_bindingComponent, _root, 0);
    this.logoImage = logoImage;
    this.leftIcon = leftIcon;
    this.actionButton = actionButton;
    this.rightIcon = rightIcon;
  }

    /**
     * Inflates adapter_item_hp_search_product and binds it with the default binding component.
     */
    public static ButtonIconBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_search_product, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
