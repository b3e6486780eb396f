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
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

/**
 * View references of the promo_input layout.
 */
public final class PromoInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextInputField inputField;

  @NonNull
  public final SushiTextView tvConstraintError;

  @NonNull
  public final SushiTextView tvInsight;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiTextView tvTitle;

  public PromoInputBinding(@NonNull LinearLayout rootView, @NonNull SushiTextInputField inputField, @NonNull SushiTextView tvConstraintError, @NonNull SushiTextView tvInsight, @NonNull SushiTextView tvSubtitle, @NonNull SushiTextView tvTitle) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.tvConstraintError = tvConstraintError;
    this.tvInsight = tvInsight;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoInputBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.inputEditText;
      SushiTextInputField inputField = ViewBindings.findChildViewById(rootView, id_);
      if (inputField == null) {
        break missingId;
      }

      id_ = R.id.tvConstraintError;
      SushiTextView tvConstraintError = ViewBindings.findChildViewById(rootView, id_);
      if (tvConstraintError == null) {
        break missingId;
      }

      id_ = R.id.tvInsight;
      SushiTextView tvInsight = ViewBindings.findChildViewById(rootView, id_);
      if (tvInsight == null) {
        break missingId;
      }

      id_ = R.id.tvSubtitle;
      SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubtitle == null) {
        break missingId;
      }

      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      return new PromoInputBinding((LinearLayout) rootView, inputField, tvConstraintError, tvInsight, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
