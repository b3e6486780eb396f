package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * A social link card of the learning centre: its icon and its title.
 */
public final class LayoutSocialCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSocialIcon;

  @NonNull
  public final TextView tvSocialTitle;

  public LayoutSocialCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSocialIcon, @NonNull TextView tvSocialTitle) {
    this.rootView = rootView;
    this.ivSocialIcon = ivSocialIcon;
    this.tvSocialTitle = tvSocialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_social_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialCardBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.ivSocialIcon;
      ImageView ivSocialIcon = (ImageView) l0.N(id, rootView);
      if (ivSocialIcon == null) {
        break missingId;
      }

      id = R.id.tvSocialTitle;
      TextView tvSocialTitle = (TextView) l0.N(id, rootView);
      if (tvSocialTitle == null) {
        break missingId;
      }

      return new LayoutSocialCardBinding((LinearLayout) rootView, ivSocialIcon, tvSocialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
