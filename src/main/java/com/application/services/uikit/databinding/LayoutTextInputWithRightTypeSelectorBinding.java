package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A text input with a type selector on its right, title, subtitle and an error line.
 */
public final class LayoutTextInputWithRightTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final EditText etInputText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SushiTextView tvInputTypeData;

  @NonNull
  public final SushiTextView tvError;

  public LayoutTextInputWithRightTypeSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull EditText etInputText, @NonNull Guideline guideline, @NonNull SushiTextView tvInputTypeData, @NonNull SushiTextView tvError) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.etInputText = etInputText;
    this.guideline = guideline;
    this.tvInputTypeData = tvInputTypeData;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextInputWithRightTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextInputWithRightTypeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_input_with_right_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextInputWithRightTypeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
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

      id = R.id.etInputText;
      EditText etInputText = (EditText) l0.N(id, rootView);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) l0.N(id, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvInputTypeData;
      SushiTextView tvInputTypeData = (SushiTextView) l0.N(id, rootView);
      if (tvInputTypeData == null) {
        break missingId;
      }

      id = R.id.tvError;
      SushiTextView tvError = (SushiTextView) l0.N(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      return new LayoutTextInputWithRightTypeSelectorBinding((ConstraintLayout) rootView, tvTitle, tvSubtitle, etInputText, guideline, tvInputTypeData, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
