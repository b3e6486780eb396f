package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The food-ready / kitchen-prep time learn-more sheet: toolbar title, close, the banner of each kind, title, heading and benefits.
 */
public final class FORKPTLearnMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView tvLearnMoreToolbar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivKPT;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvHeading;

  @NonNull
  public final LinearLayout llBenefits;

  @NonNull
  public final ImageView ivFOR;

  @NonNull
  public final Group groupKPT;

  @NonNull
  public final Group groupFOR;

  public FORKPTLearnMoreBinding(@NonNull ConstraintLayout rootView, @NonNull SushiTextView tvLearnMoreToolbar, @NonNull ImageView ivClose, @NonNull ImageView ivKPT, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvHeading, @NonNull LinearLayout llBenefits, @NonNull ImageView ivFOR, @NonNull Group groupKPT, @NonNull Group groupFOR) {
    this.rootView = rootView;
    this.tvLearnMoreToolbar = tvLearnMoreToolbar;
    this.ivClose = ivClose;
    this.ivKPT = ivKPT;
    this.tvTitle = tvTitle;
    this.tvHeading = tvHeading;
    this.llBenefits = llBenefits;
    this.ivFOR = ivFOR;
    this.groupKPT = groupKPT;
    this.groupFOR = groupFOR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FORKPTLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FORKPTLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.for_kpt_bottom_sheet_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FORKPTLearnMoreBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvLearnMoreToolbar;
      SushiTextView tvLearnMoreToolbar = (SushiTextView) l0.N(id, rootView);
      if (tvLearnMoreToolbar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) l0.N(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivKPT;
      ImageView ivKPT = (ImageView) l0.N(id, rootView);
      if (ivKPT == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      SushiTextView tvHeading = (SushiTextView) l0.N(id, rootView);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.llBenefits;
      LinearLayout llBenefits = (LinearLayout) l0.N(id, rootView);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.ivFOR;
      ImageView ivFOR = (ImageView) l0.N(id, rootView);
      if (ivFOR == null) {
        break missingId;
      }

      id = R.id.groupKPT;
      Group groupKPT = (Group) l0.N(id, rootView);
      if (groupKPT == null) {
        break missingId;
      }

      id = R.id.groupFOR;
      Group groupFOR = (Group) l0.N(id, rootView);
      if (groupFOR == null) {
        break missingId;
      }

      return new FORKPTLearnMoreBinding((ConstraintLayout) rootView, tvLearnMoreToolbar, ivClose, ivKPT, tvTitle, tvHeading, llBenefits, ivFOR, groupKPT, groupFOR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
