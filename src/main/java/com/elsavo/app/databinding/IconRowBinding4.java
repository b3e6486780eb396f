package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Wraps one icon text view, with no observed fields.
 */
public abstract class IconRowBinding4 extends ViewDataBinding {

  public static final int DEFAULT;

  @NonNull public final HPIconTextView icon;

  static {
    DEFAULT = 0;
  }

  public IconRowBinding4(Object _bindingComponent, View _root,
      HPIconTextView icon) {
    // Zero observable fields, so the icon is set only by callers.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
  }
}
