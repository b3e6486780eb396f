/*
 * Abstract binding that holds an HPZoomImageView, an HPImageView and an AppCompatTextView caption
 * as final fields. It observes no fields and has no inflate method, so instances come from
 * subclasses.
 */
package com.elsavo.app.databinding;

public abstract class ZoomImageBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView caption;
  public final com.elsavo.app.hpuikit.molecule.HPZoomImageView zoomImage;
  public final com.elsavo.app.hpuikit.atom.HPImageView image;
  public ZoomImageBinding(Object rootBindable, android.view.View rootRoot,
      com.elsavo.app.hpuikit.molecule.HPZoomImageView zoomImage,
      com.elsavo.app.hpuikit.atom.HPImageView image,
      androidx.appcompat.widget.AppCompatTextView caption) {
    super(rootBindable, rootRoot, 0);
    this.zoomImage = zoomImage;
    this.image = image;
    this.caption = caption;
  }
}
