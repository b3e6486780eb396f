package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Two texts side by side.
 */
public final class LayoutTwoTextHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView twoTextHorizontalLeftText;

  @NonNull
  public final SushiTextView twoTextHorizontalRightText;

  public LayoutTwoTextHorizontalBinding(@NonNull ConstraintLayout rootView, @NonNull SushiTextView twoTextHorizontalLeftText, @NonNull SushiTextView twoTextHorizontalRightText) {
    this.rootView = rootView;
    this.twoTextHorizontalLeftText = twoTextHorizontalLeftText;
    this.twoTextHorizontalRightText = twoTextHorizontalRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoTextHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoTextHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_two_text_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoTextHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.twoTextHorizontalLeftText;
      SushiTextView twoTextHorizontalLeftText = (SushiTextView) l0.N(id, rootView);
      if (twoTextHorizontalLeftText == null) {
        break missingId;
      }

      id = R.id.twoTextHorizontalRightText;
      SushiTextView twoTextHorizontalRightText = (SushiTextView) l0.N(id, rootView);
      if (twoTextHorizontalRightText == null) {
        break missingId;
      }

      return new LayoutTwoTextHorizontalBinding((ConstraintLayout) rootView, twoTextHorizontalLeftText, twoTextHorizontalRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
