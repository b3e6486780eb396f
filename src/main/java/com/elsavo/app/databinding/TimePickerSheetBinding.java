/*
 * Holds final references to a sheet's layouts, an image, icon texts, a confirm button, a divider
 * and an android.widget.TimePicker, all stored once by the constructor from values a subclass
 * supplies. The constructor forwards the component and root to ViewDataBinding with a local field
 * count of zero, so nothing is observed.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class TimePickerSheetBinding extends ViewDataBinding {

  /**
   * Assigned in the static block, so it is not a compile-time constant and other classes read it
   * at run time.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final HPImageView imageView;

  @NonNull
  public final HPIconTextView titleIcon;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ConstraintLayout pickerLayout;

  @NonNull
  public final HPIconTextView closeIcon;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final View dividerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public TimePickerSheetBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      HPImageView imageView, HPIconTextView titleIcon, MaterialButton confirmButton,
      ConstraintLayout pickerLayout, HPIconTextView closeIcon, TimePicker timePicker,
      View dividerView) {
    // Fields are assigned in parameter order, and a null argument is stored as is despite
    // @NonNull.
    super(_bindingComponent, _root, 0);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.imageView = imageView;
    this.titleIcon = titleIcon;
    this.confirmButton = confirmButton;
    this.pickerLayout = pickerLayout;
    this.closeIcon = closeIcon;
    this.timePicker = timePicker;
    this.dividerView = dividerView;
  }
}
