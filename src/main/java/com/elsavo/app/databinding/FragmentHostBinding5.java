/*
 * Abstract holder whose single bound view is a FragmentContainerView, the host into which
 * fragments are placed; it passes 0 and so tracks no observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding5 extends ViewDataBinding {

  @NonNull public final FragmentContainerView fragmentContainer;

  public FragmentHostBinding5(Object _bindingComponent, View _root,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, 0);
    this.fragmentContainer = fragmentContainer;
  }
}
