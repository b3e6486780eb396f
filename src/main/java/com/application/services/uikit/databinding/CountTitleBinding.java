/*
 * Binds a card layout: a MaterialCardView root with a top circle icon, a ConstraintLayout and
 * count, info and title texts. bind hands each id with the root to l0.N in turn and casts what
 * comes back. On the first null it leaves the labeled block and throws a NullPointerException
 * carrying that view's resource name. Only when all five are present does it build the binding.
 */
package com.application.services.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class CountTitleBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final SushiCircleImageView iconTop;

  @NonNull
  public final ConstraintLayout parentCl;

  @NonNull
  public final SushiTextView tvCount;

  @NonNull
  public final SushiTextView tvInfo;

  @NonNull
  public final SushiTextView tvTitle;

  public CountTitleBinding(@NonNull MaterialCardView rootView,
      @NonNull SushiCircleImageView iconTop, @NonNull ConstraintLayout parentCl,
      @NonNull SushiTextView tvCount, @NonNull SushiTextView tvInfo,
      @NonNull SushiTextView tvTitle) {
    this.rootView = rootView;
    this.iconTop = iconTop;
    this.parentCl = parentCl;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountTitleBinding bind(@NonNull View rootView) {

    // id always holds the id of the most recent lookup, which is the failing one after a break.
    // With tvCount missing, the message names R.id.tvCount, and tvInfo and tvTitle are never
    // looked up.
    int id;
    missingId: {
      id = R.id.iconTop;
      SushiCircleImageView iconTop = (SushiCircleImageView) l0.N(R.id.iconTop, rootView);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.parentCl;
      ConstraintLayout parentCl = (ConstraintLayout) l0.N(R.id.parentCl, rootView);
      if (parentCl == null) {
        break missingId;
      }

      id = R.id.tvCount;
      SushiTextView tvCount = (SushiTextView) l0.N(R.id.tvCount, rootView);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      SushiTextView tvInfo = (SushiTextView) l0.N(R.id.tvInfo, rootView);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all children are found. A wrong root type
      // therefore shows up as a ClassCastException rather than a missing id.
      return new CountTitleBinding((MaterialCardView) rootView, iconTop, parentCl, tvCount, tvInfo,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
