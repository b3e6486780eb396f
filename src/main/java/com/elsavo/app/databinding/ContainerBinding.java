/*
 * Abstract holder for a layout whose only bound view is a root ConstraintLayout, kept in
 * rootLayout.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout rootLayout;

  public ContainerBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // Passes 0, so no observable fields are tracked for this binding.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  public ContainerBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, int unused) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
