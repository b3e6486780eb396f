/*
 * Holds a check box, a button and a text view as final fields, each set once in the constructor so
 * callers reach them directly instead of finding them by id.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class CheckBoxTextButtonBinding extends ViewDataBinding {
  // views
  @NonNull public final CheckBox checkBox;
  @NonNull public final AppCompatButton button;
  @NonNull public final ZTextView textView;

  public CheckBoxTextButtonBinding(
      Object bindingComponent,
      View root,
      CheckBox checkBox,
      AppCompatButton button,
      ZTextView textView) {
    // Passing 0 tells the base binding that no observable fields are tracked.
    super(bindingComponent, root, 0);
    this.checkBox = checkBox;
    this.button = button;
    this.textView = textView;
  }
}
