/*
 * Holds the views of a MaterialCardView card: a media view, an image, and title, tag and subtitle
 * texts inside a ConstraintLayout. MediaCardBindingImpl maps them from the inflated tree and
 * passes them in once, and the fields are never reassigned.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class AbstractMediaCardBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;
  @NonNull
  public final HPMediaView mediaView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final HPImageView imageView;
  @NonNull
  public final HPTextView titleText;
  @NonNull
  public final HPTextView tagText;
  @NonNull
  public final HPTextView subTitleText;

  /**
   * Title, tag and subtitle are all HPTextView, so only their position tells them apart;
   * MediaCardBindingImpl depends on this order.
   */
  public AbstractMediaCardBinding(final Object _bindingComponent, final View _root,
      final HPMediaView mediaView, final ConstraintLayout rootLayout,
      final MaterialCardView cardView, final HPImageView imageView, final HPTextView titleText,
      final HPTextView tagText, final HPTextView subTitleText) {
    // Zero local fields, so nothing is observed.
    super(_bindingComponent, _root, 0);
    this.mediaView = mediaView;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.tagText = tagText;
    this.subTitleText = subTitleText;
  }
}
