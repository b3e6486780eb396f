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
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_v2_multi_line_text_snippet_type_5 layout.
 */
public final class V2MultiLineTextSnippetType5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiIconTextView icStart;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  public V2MultiLineTextSnippetType5Binding(@NonNull LinearLayout rootView, @NonNull SushiIconTextView icStart, @NonNull ImageView ivStart, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle) {
    this.rootView = rootView;
    this.icStart = icStart;
    this.ivStart = ivStart;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2MultiLineTextSnippetType5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2MultiLineTextSnippetType5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_v2_multi_line_text_snippet_type_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2MultiLineTextSnippetType5Binding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.icStart;
      SushiIconTextView icStart = ViewBindings.findChildViewById(rootView, id_);
      if (icStart == null) {
        break missingId;
      }

      id_ = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id_);
      if (ivStart == null) {
        break missingId;
      }

      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      id_ = R.id.tvSubtitle;
      SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new V2MultiLineTextSnippetType5Binding((LinearLayout) rootView, icStart, ivStart, tvTitle, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
