package com.application.services.partner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the layout that OtpDialogBinding's type 1 includes (held in its toolbar field). No
 * caller reads a view inside it, so it holds only its root.
 */
public final class IncludedLayoutBinding implements ViewBinding {
  public final View rootView;

  public IncludedLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  public static IncludedLayoutBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedLayoutBinding(view);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
