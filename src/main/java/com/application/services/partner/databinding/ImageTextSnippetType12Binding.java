package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.UnderlineTextView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * Two texts side by side, the left one with a tag.
 */
public final class ImageTextSnippetType12Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SushiTag leftTag;

  @NonNull
  public final UnderlineTextView tvLeft;

  @NonNull
  public final SushiTextView tvRight;

  public ImageTextSnippetType12Binding(@NonNull FrameLayout rootView, @NonNull SushiTag leftTag, @NonNull UnderlineTextView tvLeft, @NonNull SushiTextView tvRight) {
    this.rootView = rootView;
    this.leftTag = leftTag;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextSnippetType12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextSnippetType12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_two_textviews_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextSnippetType12Binding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.leftTag;
      SushiTag leftTag = (SushiTag) l0.N(id, rootView);
      if (leftTag == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      UnderlineTextView tvLeft = (UnderlineTextView) l0.N(id, rootView);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      SushiTextView tvRight = (SushiTextView) l0.N(id, rootView);
      if (tvRight == null) {
        break missingId;
      }

      return new ImageTextSnippetType12Binding((FrameLayout) rootView, leftTag, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
