/*
 * Inflates lottie_image_view and binds its ImageView and LottieAnimationView beneath a
 * ConstraintLayout root. inflate passes each id with the root to l0.N in order and stops at the
 * first null, throwing a NullPointerException that names that id. Otherwise it wraps all three in
 * a binding.
 */
package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

import androidx.viewbinding.ViewBinding;

public final class LottieImageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView lottie;

  public LottieImageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.image = image;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only supplies layout params; the root is never added to it here. The caller must
    // attach getRoot itself, and a null parent is accepted.
    View rootView = inflater.inflate(R.layout.lottie_image_view, parent, false);

    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) l0.N(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      // Reached only if image was found; a missing lottie view is reported under its own id.
      id = R.id.lottie;
      LottieAnimationView lottie = (LottieAnimationView) l0.N(R.id.lottie, rootView);
      if (lottie == null) {
        break missingId;
      }

      return new LottieImageViewBinding((ConstraintLayout) rootView, image, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
