/*
 * Holds the views of a header card as final fields, each filled once by the constructor so
 * subclasses and callers use them without id lookups. Only linearLayout is marked non-null. Every
 * other view is @Nullable, so callers must check them before use.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderCardBinding extends ViewDataBinding {
  // views
  @Nullable public final com.zomato.ui.atomiclib.atom.ZTextView ctaText;
  @Nullable public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
  @Nullable public final com.elsavo.app.hpuikit.atom.HPImageView imageView;
  @Nullable public final com.zomato.ui.atomiclib.atom.ZTextView titleText;
  @Nullable public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
  @Nullable public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  @Nullable public final com.zomato.ui.atomiclib.atom.ZTextView subtitleText;
  /**
   * Set to 0 in the static block below; nothing in this class reads it.
   */
  public static final int ROOT_ID;
  static {
    ROOT_ID = 0;
  }

  public HeaderCardBinding(
      Object bindingComponent,
      View root,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.LinearLayoutCompat linearLayout,
      com.zomato.ui.atomiclib.atom.ZTextView titleText,
      com.zomato.ui.atomiclib.atom.ZTextView subtitleText,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      androidx.constraintlayout.widget.ConstraintLayout footerLayout,
      com.zomato.ui.atomiclib.atom.ZTextView ctaText,
      com.elsavo.app.hpuikit.atom.HPImageView imageView) {
    // The 0 tells the base binding to track no observable fields.
    super(bindingComponent, root, 0);
    // Assignments follow the constructor's parameter order, not the field order. Adding a view
    // therefore means adding a parameter and an assignment here, as well as a field.
    this.rootLayout = rootLayout;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.ctaText = ctaText;
    this.imageView = imageView;
  }
}
