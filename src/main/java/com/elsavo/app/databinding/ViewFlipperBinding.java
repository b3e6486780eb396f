/*
 * Wraps the single view flipper of adapter_hp_item_flipper; inflate builds that layout through the
 * data-binding library with the default component, and the constructor only stores the flipper
 * beside the root.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewFlipperBinding extends androidx.databinding.ViewDataBinding {
  public static final int defaultFlags = 0;

  @NonNull
  public final ViewFlipper flipper;

  public ViewFlipperBinding(@Nullable Object bindingComponent,
      @NonNull View root, @NonNull ViewFlipper flipper) {
    super(bindingComponent, root, 0);
    this.flipper = flipper;
  }

    /**
     * Inflates adapter_hp_item_flipper and binds it with the default binding component.
     */
    public static ViewFlipperBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Adds the inflated view to root only when attachToRoot is true; the binding is returned
        // either way.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_flipper, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
