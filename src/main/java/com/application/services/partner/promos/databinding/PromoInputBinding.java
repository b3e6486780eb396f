package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the promo_input layout.
 */
public final class PromoInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvInsight;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SushiTextView tvConstraintError;

  @NonNull
  public final SushiTextView tvSubtitle;

  public PromoInputBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvInsight, @NonNull EditText editText, @NonNull SushiTextView tvConstraintError, @NonNull SushiTextView tvSubtitle) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.tvTitle = tvTitle;
    this.tvInsight = tvInsight;
    this.editText = editText;
    this.tvConstraintError = tvConstraintError;
    this.tvSubtitle = tvSubtitle;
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
      id_ = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id_);
      if (inputField == null) {
        break missingId;
      }

      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      id_ = R.id.tvInsight;
      SushiTextView tvInsight = ViewBindings.findChildViewById(rootView, id_);
      if (tvInsight == null) {
        break missingId;
      }

      id_ = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id_);
      if (editText == null) {
        break missingId;
      }

      id_ = R.id.tvConstraintError;
      SushiTextView tvConstraintError = ViewBindings.findChildViewById(rootView, id_);
      if (tvConstraintError == null) {
        break missingId;
      }

      id_ = R.id.tvSubtitle;
      SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new PromoInputBinding((LinearLayout) rootView, inputField, tvTitle, tvInsight, editText, tvConstraintError, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
