package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_placeholder_snippet_type_1 layout.
 */
public final class LayoutPlaceholderSnippetType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final SushiIconTextView topIcon;

  @NonNull
  public final SushiTextView tvTitle;

  public LayoutPlaceholderSnippetType1Binding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lottieView, @NonNull SushiIconTextView topIcon, @NonNull SushiTextView tvTitle) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.topIcon = topIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderSnippetType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_placeholder_snippet_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderSnippetType1Binding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id_);
      if (lottieView == null) {
        break missingId;
      }

      id_ = R.id.topIcon;
      SushiIconTextView topIcon = ViewBindings.findChildViewById(rootView, id_);
      if (topIcon == null) {
        break missingId;
      }

      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPlaceholderSnippetType1Binding((LinearLayout) rootView, lottieView, topIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
