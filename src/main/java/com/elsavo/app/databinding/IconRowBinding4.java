/*
 * Abstract holder for a layout with one icon-text view. Instances come from inflate, which loads
 * adapter_item_hp_report_issues_summary_note through the default binding component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class IconRowBinding4 extends ViewDataBinding {

  public static final int DEFAULT;

  @NonNull public final HPIconTextView icon;

  static {
    DEFAULT = 0;
  }

  public IconRowBinding4(Object _bindingComponent, View _root,
      HPIconTextView icon) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
  }

    /**
     * Inflates adapter_item_hp_report_issues_summary_note and binds it with the default binding component.
     */
    public static IconRowBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false root only supplies layout parameters, and the caller must add
        // the returned binding's root view itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_report_issues_summary_note, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
