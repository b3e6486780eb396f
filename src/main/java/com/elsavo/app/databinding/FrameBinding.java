/*
 * Abstract binding that holds one FrameLayout as frame and observes no fields.
 */
package com.elsavo.app.databinding;

public abstract class FrameBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.FrameLayout frame;
  public FrameBinding(Object rootBindable, android.view.View rootRoot, android.widget.FrameLayout frame) {
    super(rootBindable, rootRoot, 0);
    this.frame = frame;
  }
}
