package com.application.services.partner.databinding;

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
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton;

/**
 * A role row: its label and radio button.
 */
public final class ViewSelectUserRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView tvLabel;

  @NonNull
  public final SushiRadioButton btnRadio;

  public ViewSelectUserRoleBinding(@NonNull ConstraintLayout rootView, @NonNull SushiTextView tvLabel, @NonNull SushiRadioButton btnRadio) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.btnRadio = btnRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectUserRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_user_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectUserRoleBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tvLabel;
      SushiTextView tvLabel = (SushiTextView) l0.N(id, rootView);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.btnRadio;
      SushiRadioButton btnRadio = (SushiRadioButton) l0.N(id, rootView);
      if (btnRadio == null) {
        break missingId;
      }

      return new ViewSelectUserRoleBinding((ConstraintLayout) rootView, tvLabel, btnRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
