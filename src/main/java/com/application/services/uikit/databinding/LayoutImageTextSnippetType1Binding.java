package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_image_text_snippet_type1 layout.
 */
public final class LayoutImageTextSnippetType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView topTag;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle;

  @NonNull
  public final SushiTextView tvAction;

  @NonNull
  public final SushiIconTextView ivArrow;

  @NonNull
  public final SushiTextView rightText;

  public LayoutImageTextSnippetType1Binding(@NonNull ConstraintLayout rootView, @NonNull SushiTextView topTag, @NonNull ImageView image, @NonNull SushiTextView title, @NonNull SushiTextView subtitle, @NonNull SushiTextView tvAction, @NonNull SushiIconTextView ivArrow, @NonNull SushiTextView rightText) {
    this.rootView = rootView;
    this.topTag = topTag;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.tvAction = tvAction;
    this.ivArrow = ivArrow;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageTextSnippetType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageTextSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_text_snippet_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageTextSnippetType1Binding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.topTag;
      SushiTextView topTag = ViewBindings.findChildViewById(rootView, id_);
      if (topTag == null) {
        break missingId;
      }

      id_ = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id_);
      if (image == null) {
        break missingId;
      }

      id_ = R.id.title;
      SushiTextView title = ViewBindings.findChildViewById(rootView, id_);
      if (title == null) {
        break missingId;
      }

      id_ = R.id.subtitle;
      SushiTextView subtitle = ViewBindings.findChildViewById(rootView, id_);
      if (subtitle == null) {
        break missingId;
      }

      id_ = R.id.tvAction;
      SushiTextView tvAction = ViewBindings.findChildViewById(rootView, id_);
      if (tvAction == null) {
        break missingId;
      }

      id_ = R.id.ivArrow;
      SushiIconTextView ivArrow = ViewBindings.findChildViewById(rootView, id_);
      if (ivArrow == null) {
        break missingId;
      }

      id_ = R.id.rightText;
      SushiTextView rightText = ViewBindings.findChildViewById(rootView, id_);
      if (rightText == null) {
        break missingId;
      }

      return new LayoutImageTextSnippetType1Binding((ConstraintLayout) rootView, topTag, image, title, subtitle, tvAction, ivArrow, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
