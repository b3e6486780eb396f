/*
 * Abstract binding that holds an image, a text view and a RecyclerView as final fields. It
 * observes no fields and has no inflate method, so instances come from a subclass built on an
 * inflated layout.
 */
package com.elsavo.app.databinding;

public abstract class ImageTextListBinding extends androidx.databinding.ViewDataBinding {
  public final com.elsavo.app.hpuikit.atom.HPImageView image;
  public final androidx.recyclerview.widget.RecyclerView recycler;
  public final com.elsavo.app.hpuikit.atom.HPTextView text;
  public ImageTextListBinding(Object rootBindable, android.view.View rootRoot, com.elsavo.app.hpuikit.atom.HPImageView image,
      com.elsavo.app.hpuikit.atom.HPTextView text,
      androidx.recyclerview.widget.RecyclerView recycler) {
    super(rootBindable, rootRoot, 0);
    this.image = image;
    this.text = text;
    this.recycler = recycler;
  }
}
