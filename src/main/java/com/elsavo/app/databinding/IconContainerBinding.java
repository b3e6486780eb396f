/*
 * Holds the icon and container views of a section header item layout and builds that layout
 * through the data binding library, without observing any data fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class IconContainerBinding extends ViewDataBinding {
  public final HPIconTextView icon;
  public final ConstraintLayout container;
  public IconContainerBinding(Object object, View root,HPIconTextView icon, ConstraintLayout container) {
    // The 0 means the base class sets up no listeners for observable fields.
    super(object, root, 0);
    this.icon = icon;
    this.container = container;
  }

    /**
     * Inflates adapter_item_hp_section_header_item and binds it with the default binding component.
     */
    public static IconContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the new root view is added to root at once, or only takes
        // layout parameters from it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_section_header_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
