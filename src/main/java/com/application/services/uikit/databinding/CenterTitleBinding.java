/*
 * Wraps an inflated layout whose ConstraintLayout root holds a bottom image, a title and a
 * subtitle. bind passes each id with the root to l0.N in a fixed order and casts each result. It
 * stops at the first null and turns that id into a NullPointerException message. When all three
 * are present, it builds the binding with the root as both rootView and parentLayout.
 */
package com.application.services.uikit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class CenterTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final SushiTextView centerSubtitle;

  @NonNull
  public final SushiTextView centerTitle;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * bottomImage comes first, ahead of rootView, so this parameter order differs from the field
   * order.
   */
  public CenterTitleBinding(@NonNull ImageView bottomImage, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull SushiTextView centerSubtitle,
      @NonNull SushiTextView centerTitle) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.centerSubtitle = centerSubtitle;
    this.centerTitle = centerTitle;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterTitleBinding bind(@NonNull View rootView) {

    // id is set before each lookup, so after a break it names the view that came back null. For
    // example, a null center_subtitle reaches the throw with id equal to R.id.center_subtitle, and
    // center_title is never tried.
    int id;
    missingId: {
      id = R.id.bottom_img;
      ImageView bottomImage = (ImageView) l0.N(R.id.bottom_img, rootView);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.center_subtitle;
      SushiTextView centerSubtitle = (SushiTextView) l0.N(R.id.center_subtitle, rootView);
      if (centerSubtitle == null) {
        break missingId;
      }

      id = R.id.center_title;
      SushiTextView centerTitle = (SushiTextView) l0.N(R.id.center_title, rootView);
      if (centerTitle == null) {
        break missingId;
      }

      // The root doubles as parentLayout, so both fields refer to the same object. The cast fails
      // if the root is not a ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new CenterTitleBinding(bottomImage, parentLayout, parentLayout, centerSubtitle,
          centerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
