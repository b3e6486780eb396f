package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

/**
 * A title over a text input field.
 */
public final class LayoutTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView textInputTitle;

  @NonNull
  public final SushiTextInputField textInputEditText;

  public LayoutTextInputBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView textInputTitle, @NonNull SushiTextInputField textInputEditText) {
    this.rootView = rootView;
    this.textInputTitle = textInputTitle;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextInputBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.textInputTitle;
      SushiTextView textInputTitle = (SushiTextView) l0.N(id, rootView);
      if (textInputTitle == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      SushiTextInputField textInputEditText = (SushiTextInputField) l0.N(id, rootView);
      if (textInputEditText == null) {
        break missingId;
      }

      return new LayoutTextInputBinding((LinearLayout) rootView, textInputTitle, textInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
