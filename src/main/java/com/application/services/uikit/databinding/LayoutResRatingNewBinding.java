package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The new rating layout: rating badge and count line.
 */
public final class LayoutResRatingNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView tvRating;

  @NonNull
  public final SushiTextView tvCountText;

  public LayoutResRatingNewBinding(@NonNull ConstraintLayout rootView, @NonNull SushiTextView tvRating, @NonNull SushiTextView tvCountText) {
    this.rootView = rootView;
    this.tvRating = tvRating;
    this.tvCountText = tvCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResRatingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResRatingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_res_rating_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResRatingNewBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvRating;
      SushiTextView tvRating = (SushiTextView) l0.N(id, rootView);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvCountText;
      SushiTextView tvCountText = (SushiTextView) l0.N(id, rootView);
      if (tvCountText == null) {
        break missingId;
      }

      return new LayoutResRatingNewBinding((ConstraintLayout) rootView, tvRating, tvCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
