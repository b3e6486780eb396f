package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds only the text view. No variables are bound here.
 */
public abstract class TextViewBinding2 extends androidx.databinding.ViewDataBinding {
  public static final int defaultFlags = 0;

  @NonNull
  public final ZTextView textView;

  public TextViewBinding2(@Nullable Object bindingComponent,
      @NonNull View root, @NonNull ZTextView textView) {
    // The 0 means no observable fields are registered.
    super(bindingComponent, root, 0);
    this.textView = textView;
  }
}
