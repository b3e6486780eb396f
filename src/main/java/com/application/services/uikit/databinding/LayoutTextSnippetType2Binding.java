package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_text_snippet_type_2 layout.
 */
public final class LayoutTextSnippetType2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SushiTextView tvTitle1;

  @NonNull
  public final SushiTextView tvSubTitle1;

  @NonNull
  public final View rightSeparator1;

  @NonNull
  public final SushiTextView tvTitle2;

  @NonNull
  public final SushiTextView tvSubTitle2;

  @NonNull
  public final View rightSeparator2;

  @NonNull
  public final SushiTextView tvTitle3;

  @NonNull
  public final SushiTextView tvSubTitle3;

  public LayoutTextSnippetType2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull SushiTextView tvTitle1, @NonNull SushiTextView tvSubTitle1, @NonNull View rightSeparator1, @NonNull SushiTextView tvTitle2, @NonNull SushiTextView tvSubTitle2, @NonNull View rightSeparator2, @NonNull SushiTextView tvTitle3, @NonNull SushiTextView tvSubTitle3) {
    this.rootView = rootView;
    this.container = container;
    this.tvTitle1 = tvTitle1;
    this.tvSubTitle1 = tvSubTitle1;
    this.rightSeparator1 = rightSeparator1;
    this.tvTitle2 = tvTitle2;
    this.tvSubTitle2 = tvSubTitle2;
    this.rightSeparator2 = rightSeparator2;
    this.tvTitle3 = tvTitle3;
    this.tvSubTitle3 = tvSubTitle3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextSnippetType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextSnippetType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_snippet_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextSnippetType2Binding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id_);
      if (container == null) {
        break missingId;
      }

      id_ = R.id.tvTitle1;
      SushiTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle1 == null) {
        break missingId;
      }

      id_ = R.id.tvSubTitle1;
      SushiTextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id_ = R.id.rightSeparator1;
      View rightSeparator1 = ViewBindings.findChildViewById(rootView, id_);
      if (rightSeparator1 == null) {
        break missingId;
      }

      id_ = R.id.tvTitle2;
      SushiTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle2 == null) {
        break missingId;
      }

      id_ = R.id.tvSubTitle2;
      SushiTextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id_ = R.id.rightSeparator2;
      View rightSeparator2 = ViewBindings.findChildViewById(rootView, id_);
      if (rightSeparator2 == null) {
        break missingId;
      }

      id_ = R.id.tvTitle3;
      SushiTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle3 == null) {
        break missingId;
      }

      id_ = R.id.tvSubTitle3;
      SushiTextView tvSubTitle3 = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubTitle3 == null) {
        break missingId;
      }

      return new LayoutTextSnippetType2Binding((FrameLayout) rootView, container, tvTitle1, tvSubTitle1, rightSeparator1, tvTitle2, tvSubTitle2, rightSeparator2, tvTitle3, tvSubTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
