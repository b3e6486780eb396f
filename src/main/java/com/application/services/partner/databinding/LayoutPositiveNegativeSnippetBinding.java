package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A positive/negative snippet: prefix icon, title and subtitle, and the positive and negative icons.
 */
public final class LayoutPositiveNegativeSnippetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiIconTextView prefixIcon;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiIconTextView positiveIcon;

  @NonNull
  public final SushiIconTextView negativeIcon;

  private LayoutPositiveNegativeSnippetBinding(@NonNull LinearLayout rootView, @NonNull SushiIconTextView prefixIcon, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull SushiIconTextView positiveIcon, @NonNull SushiIconTextView negativeIcon) {
    this.rootView = rootView;
    this.prefixIcon = prefixIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.positiveIcon = positiveIcon;
    this.negativeIcon = negativeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPositiveNegativeSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPositiveNegativeSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_positive_negative_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPositiveNegativeSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prefixIcon;
      SushiIconTextView prefixIcon = (SushiIconTextView) l0.N(id, rootView);
      if (prefixIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.positiveIcon;
      SushiIconTextView positiveIcon = (SushiIconTextView) l0.N(id, rootView);
      if (positiveIcon == null) {
        break missingId;
      }

      id = R.id.negativeIcon;
      SushiIconTextView negativeIcon = (SushiIconTextView) l0.N(id, rootView);
      if (negativeIcon == null) {
        break missingId;
      }

      return new LayoutPositiveNegativeSnippetBinding((LinearLayout) rootView, prefixIcon, tvTitle, tvSubtitle, positiveIcon, negativeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
