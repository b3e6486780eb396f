/*
 * Abstract binding built around a NestedScrollView. It holds an image, a Material button, a
 * LinearLayoutCompat, a divider, an HPMediaView and three icon text views, and the constructor
 * stores each in a final field without observing any fields.
 */
package com.elsavo.app.databinding;

public abstract class ScrollableDetailBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final com.google.android.material.button.MaterialButton button;
  public final androidx.appcompat.widget.LinearLayoutCompat layout;
  public final com.elsavo.app.hpuikit.atom.HPImageView image;
  public final android.view.View divider;
  public final androidx.core.widget.NestedScrollView scrollView;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView secondaryIcon;
  public final com.elsavo.app.hpuikit.organism.HPMediaView media;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView primaryIcon;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView tertiaryIcon;

  static {
    // Because the value is set in a static block, DEFAULT_VALUE is loaded at run time rather than
    // compiled in as a constant.
    DEFAULT_VALUE = 0;
  }

  public ScrollableDetailBinding(Object rootBindable, android.view.View rootRoot, androidx.core.widget.NestedScrollView scrollView,
      com.elsavo.app.hpuikit.atom.HPImageView image,
      com.google.android.material.button.MaterialButton button,
      androidx.appcompat.widget.LinearLayoutCompat layout, android.view.View divider,
      com.elsavo.app.hpuikit.atom.HPIconTextView primaryIcon,
      com.elsavo.app.hpuikit.organism.HPMediaView media,
      com.elsavo.app.hpuikit.atom.HPIconTextView secondaryIcon,
      com.elsavo.app.hpuikit.atom.HPIconTextView tertiaryIcon) {
    // Callers must pass views in the constructor's order, not the field order. primaryIcon,
    // secondaryIcon and tertiaryIcon share a type, so swapping two of them still compiles and
    // silently misassigns the views.
    super(rootBindable, rootRoot, 0);
    this.scrollView = scrollView;
    this.image = image;
    this.button = button;
    this.layout = layout;
    this.divider = divider;
    this.primaryIcon = primaryIcon;
    this.media = media;
    this.secondaryIcon = secondaryIcon;
    this.tertiaryIcon = tertiaryIcon;
  }
}
