package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A row with a start icon, image, lottie or text, a title with two subtitles, and an end icon or text.
 */
public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiIconTextView startIcon;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final LottieAnimationView startLottie;

  @NonNull
  public final SushiTextView tvStart;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle1;

  @NonNull
  public final SushiTextView subtitle2;

  @NonNull
  public final SushiIconTextView endIcon;

  @NonNull
  public final SushiTextView tvEnd;

  public ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull SushiIconTextView startIcon, @NonNull ImageView startImage, @NonNull LottieAnimationView startLottie, @NonNull SushiTextView tvStart, @NonNull SushiTextView title, @NonNull SushiTextView subtitle1, @NonNull SushiTextView subtitle2, @NonNull SushiIconTextView endIcon, @NonNull SushiTextView tvEnd) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.startImage = startImage;
    this.startLottie = startLottie;
    this.tvStart = tvStart;
    this.title = title;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.endIcon = endIcon;
    this.tvEnd = tvEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.startIcon;
      SushiIconTextView startIcon = (SushiIconTextView) l0.N(id, rootView);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.startImage;
      ImageView startImage = (ImageView) l0.N(id, rootView);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.startLottie;
      LottieAnimationView startLottie = (LottieAnimationView) l0.N(id, rootView);
      if (startLottie == null) {
        break missingId;
      }

      id = R.id.tvStart;
      SushiTextView tvStart = (SushiTextView) l0.N(id, rootView);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.title;
      SushiTextView title = (SushiTextView) l0.N(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      SushiTextView subtitle1 = (SushiTextView) l0.N(id, rootView);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      SushiTextView subtitle2 = (SushiTextView) l0.N(id, rootView);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.endIcon;
      SushiIconTextView endIcon = (SushiIconTextView) l0.N(id, rootView);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      SushiTextView tvEnd = (SushiTextView) l0.N(id, rootView);
      if (tvEnd == null) {
        break missingId;
      }

      return new ContainerBinding((ConstraintLayout) rootView, startIcon, startImage, startLottie, tvStart, title, subtitle1, subtitle2, endIcon, tvEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
