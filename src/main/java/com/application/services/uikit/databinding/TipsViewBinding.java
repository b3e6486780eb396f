package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of tips_view: a tip card with its image, title and subtitle (CarouselItemVR).
 */
public final class TipsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSnippet;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubTitle;

  private TipsViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSnippet, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubTitle) {
    this.rootView = rootView;
    this.ivSnippet = ivSnippet;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSnippet;
      ImageView ivSnippet = (ImageView) l0.N(R.id.ivSnippet, rootView);
      if (ivSnippet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      SushiTextView tvSubTitle = (SushiTextView) l0.N(R.id.tvSubTitle, rootView);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new TipsViewBinding((ConstraintLayout) rootView, ivSnippet, tvTitle, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
