/*
 * Holds the container, divider and title text views of a filter order item layout and builds that
 * layout through the data binding library.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class TextOverlayBinding extends ViewDataBinding {
  public final ConstraintLayout container;
  /**
   * A plain View, typed no more narrowly than that.
   */
  public final View divider;
  public final HPTextView titleText;
  public TextOverlayBinding(Object object, View root,ConstraintLayout container, View divider, HPTextView titleText) {
    // Passes 0 observed local fields, so the base class watches no data for this layout.
    super(object, root, 0);
    this.container = container;
    this.divider = divider;
    this.titleText = titleText;
  }

    /**
     * Inflates adapter_item_hp_filter_order and binds it with the default binding component.
     */
    public static TextOverlayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the new root view joins root at once or only takes layout
        // parameters from it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_filter_order, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
