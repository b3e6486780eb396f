package com.application.services.partner.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The phone login screen: country flag and ISD code, phone field, send OTP button, the other login options and the terms links.
 */
public final class FragmentPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final SushiTextView tvIsdCode;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final TextInputLayout etlPhone;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ZButton btnSendOTP;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final SushiTextView tvOR;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final LinearLayout llEmailContainer;

  @NonNull
  public final LinearLayout llGoogleContainer;

  @NonNull
  public final SushiTextView tvTerms;

  @NonNull
  public final SushiTextView tvPrivacy;

  @NonNull
  public final SushiTextView tvCodeOfConduct;

  public FragmentPhoneLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCountryFlag, @NonNull SushiTextView tvIsdCode, @NonNull ImageView ivDownArrow, @NonNull TextInputLayout etlPhone, @NonNull EditText etPhone, @NonNull ZButton btnSendOTP, @NonNull View leftDivider, @NonNull SushiTextView tvOR, @NonNull View rightDivider, @NonNull LinearLayout llEmailContainer, @NonNull LinearLayout llGoogleContainer, @NonNull SushiTextView tvTerms, @NonNull SushiTextView tvPrivacy, @NonNull SushiTextView tvCodeOfConduct) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.tvIsdCode = tvIsdCode;
    this.ivDownArrow = ivDownArrow;
    this.etlPhone = etlPhone;
    this.etPhone = etPhone;
    this.btnSendOTP = btnSendOTP;
    this.leftDivider = leftDivider;
    this.tvOR = tvOR;
    this.rightDivider = rightDivider;
    this.llEmailContainer = llEmailContainer;
    this.llGoogleContainer = llGoogleContainer;
    this.tvTerms = tvTerms;
    this.tvPrivacy = tvPrivacy;
    this.tvCodeOfConduct = tvCodeOfConduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = (ImageView) l0.N(id, rootView);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvIsdCode;
      SushiTextView tvIsdCode = (SushiTextView) l0.N(id, rootView);
      if (tvIsdCode == null) {
        break missingId;
      }

      id = R.id.ivDownArrow;
      ImageView ivDownArrow = (ImageView) l0.N(id, rootView);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.etlPhone;
      TextInputLayout etlPhone = (TextInputLayout) l0.N(id, rootView);
      if (etlPhone == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) l0.N(id, rootView);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.btnSendOTP;
      ZButton btnSendOTP = (ZButton) l0.N(id, rootView);
      if (btnSendOTP == null) {
        break missingId;
      }

      id = R.id.leftDivider;
      View leftDivider = l0.N(id, rootView);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.tvOR;
      SushiTextView tvOR = (SushiTextView) l0.N(id, rootView);
      if (tvOR == null) {
        break missingId;
      }

      id = R.id.rightDivider;
      View rightDivider = l0.N(id, rootView);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.llEmailContainer;
      LinearLayout llEmailContainer = (LinearLayout) l0.N(id, rootView);
      if (llEmailContainer == null) {
        break missingId;
      }

      id = R.id.llGoogleContainer;
      LinearLayout llGoogleContainer = (LinearLayout) l0.N(id, rootView);
      if (llGoogleContainer == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      SushiTextView tvTerms = (SushiTextView) l0.N(id, rootView);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      SushiTextView tvPrivacy = (SushiTextView) l0.N(id, rootView);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvCodeOfConduct;
      SushiTextView tvCodeOfConduct = (SushiTextView) l0.N(id, rootView);
      if (tvCodeOfConduct == null) {
        break missingId;
      }

      return new FragmentPhoneLoginBinding((FrameLayout) rootView, ivCountryFlag, tvIsdCode, ivDownArrow, etlPhone, etPhone, btnSendOTP, leftDivider, tvOR, rightDivider, llEmailContainer, llGoogleContainer, tvTerms, tvPrivacy, tvCodeOfConduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
