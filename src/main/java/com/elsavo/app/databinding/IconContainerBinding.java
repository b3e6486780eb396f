package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Base binding holding an icon text view and its container; it tracks no observable fields.
 */
public abstract class IconContainerBinding extends ViewDataBinding {
  public final HPIconTextView icon;
  public final ConstraintLayout container;
  public IconContainerBinding(Object object, View root,HPIconTextView icon, ConstraintLayout container) {
    // 0 local field observers.
    super(object, root, 0);
    this.icon = icon;
    this.container = container;
  }
}
