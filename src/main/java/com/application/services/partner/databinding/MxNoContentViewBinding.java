package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references for the no-content view (mx_no_content_view): its animation or image, title,
 * subtitle, retry button and loading spinner.
 */
public final class MxNoContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView errorImg;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiButton buttonRetry;

  @NonNull
  public final ProgressBar pbLoading;

  public MxNoContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView errorImg,
      @NonNull SushiTextView tvTitle,
      @NonNull SushiTextView tvSubtitle,
      @NonNull SushiButton buttonRetry,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.buttonRetry = buttonRetry;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MxNoContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mx_no_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MxNoContentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorImg;
      LottieAnimationView errorImg = (LottieAnimationView) l0.N(R.id.errorImg, rootView);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(R.id.tvSubtitle, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      SushiButton buttonRetry = (SushiButton) l0.N(R.id.buttonRetry, rootView);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) l0.N(R.id.pbLoading, rootView);
      if (pbLoading == null) {
        break missingId;
      }

      return new MxNoContentViewBinding((LinearLayout) rootView, errorImg, tvTitle, tvSubtitle, buttonRetry, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
