/*
 * Holds final references to a product summary layout's views, all set once by a subclass through
 * the constructor: two HPImageViews, a constraint layout, three Guidelines, two ZTextViews and a
 * StaticTextView footer. It declares no inflate method or binding logic. The guideline fields let
 * callers reach the layout's anchors as well as its content views.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public abstract class ProductSummaryBinding extends ViewDataBinding {
  @NonNull
  public final HPImageView leftImage;

  @NonNull
  public final HPImageView rightImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final StaticTextView footerText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  public ProductSummaryBinding(Object _bindingComponent, View _root,
      HPImageView leftImage, HPImageView rightImage, Guideline topGuideline, ZTextView titleText,
      ConstraintLayout contentLayout, Guideline startGuideline, Guideline endGuideline,
      ZTextView subtitleText, StaticTextView footerText) {
    // The base class receives zero as its count of observed fields, so no listeners are set up.
    super(_bindingComponent, _root, 0);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.topGuideline = topGuideline;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
