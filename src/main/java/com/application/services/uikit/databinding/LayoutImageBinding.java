package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * View binding of layout_image: an image in a card, with a loader, a centre icon, a top-right icon and a bottom-right text anchored to the image (ImageVR).
 */
public final class LayoutImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SushiIconTextView icCentre;

  @NonNull
  public final SushiIconTextView icTopRight;

  @NonNull
  public final SushiTextView tvBottomRight;

  private LayoutImageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ZRoundedImageView image, @NonNull ProgressBar progress, @NonNull SushiIconTextView icCentre, @NonNull SushiIconTextView icTopRight, @NonNull SushiTextView tvBottomRight) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.progress = progress;
    this.icCentre = icCentre;
    this.icTopRight = icTopRight;
    this.tvBottomRight = tvBottomRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) l0.N(R.id.cardView, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = (ZRoundedImageView) l0.N(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) l0.N(R.id.progress, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.icCentre;
      SushiIconTextView icCentre = (SushiIconTextView) l0.N(R.id.icCentre, rootView);
      if (icCentre == null) {
        break missingId;
      }

      id = R.id.icTopRight;
      SushiIconTextView icTopRight = (SushiIconTextView) l0.N(R.id.icTopRight, rootView);
      if (icTopRight == null) {
        break missingId;
      }

      id = R.id.tvBottomRight;
      SushiTextView tvBottomRight = (SushiTextView) l0.N(R.id.tvBottomRight, rootView);
      if (tvBottomRight == null) {
        break missingId;
      }

      return new LayoutImageBinding((ConstraintLayout) rootView, cardView, image, progress, icCentre, icTopRight, tvBottomRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
