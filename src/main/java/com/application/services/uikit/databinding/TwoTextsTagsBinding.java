package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * A row of a left and a right text, each with a tag.
 */
public final class TwoTextsTagsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SushiTextView tvLeft;

  @NonNull
  public final SushiTextView tvRight;

  @NonNull
  public final SushiTag leftTag;

  @NonNull
  public final SushiTag rightTag;

  public TwoTextsTagsBinding(@NonNull FrameLayout rootView, @NonNull SushiTextView tvLeft, @NonNull SushiTextView tvRight, @NonNull SushiTag leftTag, @NonNull SushiTag rightTag) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.leftTag = leftTag;
    this.rightTag = rightTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextsTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextsTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_texts_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextsTagsBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvLeft;
      SushiTextView tvLeft = (SushiTextView) l0.N(id, rootView);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      SushiTextView tvRight = (SushiTextView) l0.N(id, rootView);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.leftTag;
      SushiTag leftTag = (SushiTag) l0.N(id, rootView);
      if (leftTag == null) {
        break missingId;
      }

      id = R.id.rightTag;
      SushiTag rightTag = (SushiTag) l0.N(id, rootView);
      if (rightTag == null) {
        break missingId;
      }

      return new TwoTextsTagsBinding((FrameLayout) rootView, tvLeft, tvRight, leftTag, rightTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
