package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A text input with a loader on its right, an error line and a list under it.
 */
public final class InputFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout inputCl;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final SushiTextView tvError;

  @NonNull
  public final RecyclerView recyclerView;

  public InputFieldBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ConstraintLayout inputCl, @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText editText, @NonNull ProgressBar pbLoader, @NonNull SushiTextView tvError, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.inputCl = inputCl;
    this.textInputLayout = textInputLayout;
    this.editText = editText;
    this.pbLoader = pbLoader;
    this.tvError = tvError;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) l0.N(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.inputCl;
      ConstraintLayout inputCl = (ConstraintLayout) l0.N(id, rootView);
      if (inputCl == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = (TextInputLayout) l0.N(id, rootView);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = (TextInputEditText) l0.N(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = (ProgressBar) l0.N(id, rootView);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tvError;
      SushiTextView tvError = (SushiTextView) l0.N(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) l0.N(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      return new InputFieldBinding((ConstraintLayout) rootView, container, inputCl, textInputLayout, editText, pbLoader, tvError, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
