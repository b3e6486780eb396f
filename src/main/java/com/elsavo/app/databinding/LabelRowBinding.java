/*
 * Holds final references to a row's linear layout, text label and action icon, set once by the
 * constructor. It also provides a static inflate that creates the layout and returns it as this
 * binding type.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class LabelRowBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final HPIconTextView actionIcon;

  static {
    DEFAULT_VALUE = 0;
  }

  public LabelRowBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      LinearLayoutCompat rootLayout, TextView label,
      HPIconTextView actionIcon) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.label = label;
    this.actionIcon = actionIcon;
  }

    /**
     * Inflates view_contact_us_item and binds it with the default binding component.
     */
    public static LabelRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal is generic, so a layout mapped to some other binding class makes the
        // implicit cast throw ClassCastException. The component comes from DataBindingUtil and is
        // null unless a default has been set.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_contact_us_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
