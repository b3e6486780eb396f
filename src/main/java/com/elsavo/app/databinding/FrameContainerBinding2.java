/*
 * Binds a layout whose only named view is a FrameLayout, stored in container by a subclass
 * constructor, with no observed fields.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameContainerBinding2 extends androidx.databinding.ViewDataBinding {
  public FrameContainerBinding2(Object _bindingComponent,
      View _root, FrameLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }

  public final FrameLayout container;
}
