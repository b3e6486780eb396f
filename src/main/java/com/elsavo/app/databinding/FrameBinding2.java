/*
 * Wraps one FrameLayout, handed in by a subclass, as a final field; with a local field count of
 * zero, nothing here is observed.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding2 extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameContainer;

  public FrameBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, 0);
    this.frameContainer = frameContainer;
  }
}
