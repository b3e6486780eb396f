/*
 * Keeps a typed reference to the single fragment container view of an inflated layout, passing the
 * root to the data-binding base with zero observable fields and storing the container beside it.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding9 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentContainerBinding9(@Nullable Object bindingComponent,
      @NonNull View root, @NonNull FragmentContainerView fragmentContainer) {
    super(bindingComponent, root, 0);
    this.fragmentContainer = fragmentContainer;
  }
}
