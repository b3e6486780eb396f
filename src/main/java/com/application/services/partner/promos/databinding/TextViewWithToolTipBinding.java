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
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the text_view_with_tooltip layout.
 */
public final class TextViewWithToolTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvBasicInfo;

  @NonNull
  public final SushiTextView tvInfo;

  public TextViewWithToolTipBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvBasicInfo, @NonNull SushiTextView tvInfo) {
    this.rootView = rootView;
    this.tvBasicInfo = tvBasicInfo;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewWithToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewWithToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_view_with_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewWithToolTipBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.tvBasicInfo;
      SushiTextView tvBasicInfo = ViewBindings.findChildViewById(rootView, id_);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id_ = R.id.tvInfo;
      SushiTextView tvInfo = ViewBindings.findChildViewById(rootView, id_);
      if (tvInfo == null) {
        break missingId;
      }

      return new TextViewWithToolTipBinding((LinearLayout) rootView, tvBasicInfo, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
