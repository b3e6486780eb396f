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
 * View references of the two_text_view_with_tool_tip layout.
 */
public final class TwoTextViewWithToolTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvBasicInfo;

  @NonNull
  public final SushiTextView tvInfoRight;

  @NonNull
  public final SushiTextView tvInfo;

  public TwoTextViewWithToolTipBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvBasicInfo, @NonNull SushiTextView tvInfoRight, @NonNull SushiTextView tvInfo) {
    this.rootView = rootView;
    this.tvBasicInfo = tvBasicInfo;
    this.tvInfoRight = tvInfoRight;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextViewWithToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextViewWithToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_text_view_with_tool_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextViewWithToolTipBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.tvBasicInfo;
      SushiTextView tvBasicInfo = ViewBindings.findChildViewById(rootView, id_);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id_ = R.id.tvInfoRight;
      SushiTextView tvInfoRight = ViewBindings.findChildViewById(rootView, id_);
      if (tvInfoRight == null) {
        break missingId;
      }

      id_ = R.id.tvInfo;
      SushiTextView tvInfo = ViewBindings.findChildViewById(rootView, id_);
      if (tvInfo == null) {
        break missingId;
      }

      return new TwoTextViewWithToolTipBinding((LinearLayout) rootView, tvBasicInfo, tvInfoRight, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
