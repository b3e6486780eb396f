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
 * View references of the layout_horizontal_text_snippet_type_1_snippet layout.
 */
public final class HorizontalTextSnippetType1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SushiTextView tvTitle1;

  @NonNull
  public final SushiTextView tvTitle2;

  @NonNull
  public final View separator;

  @NonNull
  public final SushiTextView tvTitle3;

  @NonNull
  public final SushiTextView tvTitle4;

  public HorizontalTextSnippetType1Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull SushiTextView tvTitle1, @NonNull SushiTextView tvTitle2, @NonNull View separator, @NonNull SushiTextView tvTitle3, @NonNull SushiTextView tvTitle4) {
    this.rootView = rootView;
    this.container = container;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.separator = separator;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalTextSnippetType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalTextSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_horizontal_text_snippet_type_1_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalTextSnippetType1Binding bind(@NonNull View rootView) {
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

      id_ = R.id.tvTitle2;
      SushiTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle2 == null) {
        break missingId;
      }

      id_ = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id_);
      if (separator == null) {
        break missingId;
      }

      id_ = R.id.tvTitle3;
      SushiTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle3 == null) {
        break missingId;
      }

      id_ = R.id.tvTitle4;
      SushiTextView tvTitle4 = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle4 == null) {
        break missingId;
      }

      return new HorizontalTextSnippetType1Binding((FrameLayout) rootView, container, tvTitle1, tvTitle2, separator, tvTitle3, tvTitle4);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
