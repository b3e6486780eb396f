/*
 * Abstract binding that exposes one FragmentContainerView as container and registers no observed
 * fields.
 */
package com.elsavo.app.databinding;

public abstract class FragmentContainerBinding2 extends androidx.databinding.ViewDataBinding {
  public final androidx.fragment.app.FragmentContainerView container;
  public FragmentContainerBinding2(Object rootBindable, android.view.View rootRoot,
      androidx.fragment.app.FragmentContainerView container) {
    super(rootBindable, rootRoot, 0);
    this.container = container;
  }
}
