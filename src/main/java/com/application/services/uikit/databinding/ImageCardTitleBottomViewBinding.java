package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.AutoScrollableRecyclerView;
import com.application.services.uikit.customviews.indicator.CircleIndicator;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the image_card_title_bottom_view layout.
 */
public final class ImageCardTitleBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoScrollableRecyclerView rvImages;

  @NonNull
  public final CircleIndicator rvIndicator;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SushiTextView tvTitle;

  public ImageCardTitleBottomViewBinding(@NonNull LinearLayout rootView, @NonNull AutoScrollableRecyclerView rvImages, @NonNull CircleIndicator rvIndicator, @NonNull ImageView ivIcon, @NonNull SushiTextView tvTitle) {
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.rvIndicator = rvIndicator;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardTitleBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardTitleBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_card_title_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardTitleBottomViewBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.rvImages;
      AutoScrollableRecyclerView rvImages = ViewBindings.findChildViewById(rootView, id_);
      if (rvImages == null) {
        break missingId;
      }

      id_ = R.id.rvIndicator;
      CircleIndicator rvIndicator = ViewBindings.findChildViewById(rootView, id_);
      if (rvIndicator == null) {
        break missingId;
      }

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

      return new ImageCardTitleBottomViewBinding((LinearLayout) rootView, rvImages, rvIndicator, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
