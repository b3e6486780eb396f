package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import android.widget.ImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the item_ad_intro_row_pitch layout.
 */
public final class AdsSupportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubTitle;

  public AdsSupportItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsSupportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsSupportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_intro_row_pitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsSupportItemBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id_);
      if (ivIcon == null) {
        break missingId;
      }

      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      id_ = R.id.tvSubTitle;
      SushiTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new AdsSupportItemBinding((LinearLayout) rootView, ivIcon, tvTitle, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
