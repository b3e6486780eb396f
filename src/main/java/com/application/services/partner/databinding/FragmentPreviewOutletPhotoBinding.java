package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.rating.ResRatingView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The photo preview screen of the outlet card: toolbar, the logo card and the outlet card that show the new photo, the submit button and the progress bar.
 */
public final class FragmentPreviewOutletPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SushiButton btnSubmit;

  @NonNull
  public final MaterialCardView cardLogo;

  @NonNull
  public final ImageView ivResLogoPic;

  @NonNull
  public final SushiTextView tvResName;

  @NonNull
  public final SushiTextView tvAddress;

  @NonNull
  public final MaterialCardView cardOutletInfo;

  @NonNull
  public final ImageView ivResCoverPic;

  @NonNull
  public final SushiTextView tvTop;

  @NonNull
  public final SushiTextView tvResName1;

  @NonNull
  public final SushiTextView tvResCuisines;

  @NonNull
  public final SushiTextView tvCost;

  @NonNull
  public final SushiTextView tvEDT;

  @NonNull
  public final SushiTextView tvLastOrders;

  @NonNull
  public final ResRatingView resRating;

  public FragmentPreviewOutletPhotoBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar, @NonNull SushiButton btnSubmit, @NonNull MaterialCardView cardLogo, @NonNull ImageView ivResLogoPic, @NonNull SushiTextView tvResName, @NonNull SushiTextView tvAddress, @NonNull MaterialCardView cardOutletInfo, @NonNull ImageView ivResCoverPic, @NonNull SushiTextView tvTop, @NonNull SushiTextView tvResName1, @NonNull SushiTextView tvResCuisines, @NonNull SushiTextView tvCost, @NonNull SushiTextView tvEDT, @NonNull SushiTextView tvLastOrders, @NonNull ResRatingView resRating) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.btnSubmit = btnSubmit;
    this.cardLogo = cardLogo;
    this.ivResLogoPic = ivResLogoPic;
    this.tvResName = tvResName;
    this.tvAddress = tvAddress;
    this.cardOutletInfo = cardOutletInfo;
    this.ivResCoverPic = ivResCoverPic;
    this.tvTop = tvTop;
    this.tvResName1 = tvResName1;
    this.tvResCuisines = tvResCuisines;
    this.tvCost = tvCost;
    this.tvEDT = tvEDT;
    this.tvLastOrders = tvLastOrders;
    this.resRating = resRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewOutletPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewOutletPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview_outlet_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewOutletPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l0.N(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) l0.N(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      SushiButton btnSubmit = (SushiButton) l0.N(id, rootView);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardLogo;
      MaterialCardView cardLogo = (MaterialCardView) l0.N(id, rootView);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.ivResLogoPic;
      ImageView ivResLogoPic = (ImageView) l0.N(id, rootView);
      if (ivResLogoPic == null) {
        break missingId;
      }

      id = R.id.tvResName;
      SushiTextView tvResName = (SushiTextView) l0.N(id, rootView);
      if (tvResName == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      SushiTextView tvAddress = (SushiTextView) l0.N(id, rootView);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.cardOutletInfo;
      MaterialCardView cardOutletInfo = (MaterialCardView) l0.N(id, rootView);
      if (cardOutletInfo == null) {
        break missingId;
      }

      id = R.id.ivResCoverPic;
      ImageView ivResCoverPic = (ImageView) l0.N(id, rootView);
      if (ivResCoverPic == null) {
        break missingId;
      }

      id = R.id.tvTop;
      SushiTextView tvTop = (SushiTextView) l0.N(id, rootView);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvResName1;
      SushiTextView tvResName1 = (SushiTextView) l0.N(id, rootView);
      if (tvResName1 == null) {
        break missingId;
      }

      id = R.id.tvResCuisines;
      SushiTextView tvResCuisines = (SushiTextView) l0.N(id, rootView);
      if (tvResCuisines == null) {
        break missingId;
      }

      id = R.id.tvCost;
      SushiTextView tvCost = (SushiTextView) l0.N(id, rootView);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvEDT;
      SushiTextView tvEDT = (SushiTextView) l0.N(id, rootView);
      if (tvEDT == null) {
        break missingId;
      }

      id = R.id.tvLastOrders;
      SushiTextView tvLastOrders = (SushiTextView) l0.N(id, rootView);
      if (tvLastOrders == null) {
        break missingId;
      }

      id = R.id.resRating;
      ResRatingView resRating = (ResRatingView) l0.N(id, rootView);
      if (resRating == null) {
        break missingId;
      }

      return new FragmentPreviewOutletPhotoBinding((FrameLayout) rootView, toolbar, progressBar, btnSubmit, cardLogo, ivResLogoPic, tvResName, tvAddress, cardOutletInfo, ivResCoverPic, tvTop, tvResName1, tvResCuisines, tvCost, tvEDT, tvLastOrders, resRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
