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
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton;

/**
 * View references of the radio_input_ads_payment_view layout.
 */
public final class RadioInputAdsPaymentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiRadioButton radioButton;

  @NonNull
  public final SushiTextView tvclickable;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final View bottomDivider;

  public RadioInputAdsPaymentViewBinding(@NonNull LinearLayout rootView, @NonNull SushiRadioButton radioButton, @NonNull SushiTextView tvclickable, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.tvclickable = tvclickable;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioInputAdsPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioInputAdsPaymentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_input_ads_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioInputAdsPaymentViewBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.radioButton;
      SushiRadioButton radioButton = ViewBindings.findChildViewById(rootView, id_);
      if (radioButton == null) {
        break missingId;
      }

      id_ = R.id.tvclickable;
      SushiTextView tvclickable = ViewBindings.findChildViewById(rootView, id_);
      if (tvclickable == null) {
        break missingId;
      }

      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      id_ = R.id.tvSubtitle;
      SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubtitle == null) {
        break missingId;
      }

      id_ = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id_);
      if (bottomDivider == null) {
        break missingId;
      }

      return new RadioInputAdsPaymentViewBinding((LinearLayout) rootView, radioButton, tvclickable, tvTitle, tvSubtitle, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
