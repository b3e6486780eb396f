/*
 * Holds final references to an icon row's image, icon texts and container, plus one nested
 * BaseRatingItemBinding. The constructor sets all of them once from the values a subclass
 * supplies.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class IconRowBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final HPImageView iconImage;

  @NonNull
  public final HPIconTextView titleIcon;

  @NonNull
  public final BaseRatingItemBinding includedBinding;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HPIconTextView actionIcon;

  static {
    DEFAULT_VALUE = 0;
  }

  public IconRowBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      HPImageView iconImage, HPIconTextView titleIcon,
      BaseRatingItemBinding includedBinding, ConstraintLayout container,
      HPIconTextView actionIcon) {
    // One local field, the same count as the nested binding fields, so ViewDataBinding reserves a
    // single observer slot for this binding.
    super(_bindingComponent, _root, 1);
    this.iconImage = iconImage;
    this.titleIcon = titleIcon;
    this.includedBinding = includedBinding;
    this.container = container;
    this.actionIcon = actionIcon;
  }
}
