/*
 * Holds the layout and icon text views of a cta item layout and builds that layout through the
 * data binding library.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class IconTextLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout layout;
  public final HPIconTextView iconText;
  /**
   * Takes root first and the binding component object last, unlike the other view holders here, so
   * callers must follow this order of arguments.
   */
  public IconTextLayoutBinding(View root, ConstraintLayout layout, HPIconTextView iconText, Object object) {
    super(object, root, 0);
    this.layout = layout;
    this.iconText = iconText;
  }

    /**
     * Inflates adapter_item_hp_cta and binds it with the default binding component.
     */
    public static IconTextLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The default component from DataBindingUtil is passed, so any instance binding adapters
        // come from that app-wide component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_cta, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
