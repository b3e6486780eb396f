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
 * Three texts in a row, sized by weight.
 */
public final class LayoutHorizontalTextWithWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView text1;

  @NonNull
  public final SushiTextView text2;

  @NonNull
  public final SushiTextView text3;

  public LayoutHorizontalTextWithWeightBinding(@NonNull ConstraintLayout rootView, @NonNull SushiTextView text1, @NonNull SushiTextView text2, @NonNull SushiTextView text3) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalTextWithWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalTextWithWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_horizontal_text_with_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalTextWithWeightBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.text1;
      SushiTextView text1 = (SushiTextView) l0.N(id, rootView);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      SushiTextView text2 = (SushiTextView) l0.N(id, rootView);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      SushiTextView text3 = (SushiTextView) l0.N(id, rootView);
      if (text3 == null) {
        break missingId;
      }

      return new LayoutHorizontalTextWithWeightBinding((ConstraintLayout) rootView, text1, text2, text3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
