package com.application.services.partner.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ZButton;
import com.application.services.uikit.customviews.betterotp.OtpEditText;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

/**
 * The email login screen: toolbar, email field, then the OTP group with heading, OTP field and resend, and the continue button.
 */
public final class FragmentEmailOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar verifyToolbar;

  @NonNull
  public final SushiTextInputField inputEmail;

  @NonNull
  public final Group groupVerifyOTP;

  @NonNull
  public final SushiTextView tvSendOTPHeading;

  @NonNull
  public final OtpEditText etOTP;

  @NonNull
  public final SushiTextView tvResendCode;

  @NonNull
  public final ZButton btnResendOTP;

  @NonNull
  public final ZButton btnContinue;

  public FragmentEmailOtpVerificationBinding(@NonNull FrameLayout rootView, @NonNull Toolbar verifyToolbar, @NonNull SushiTextInputField inputEmail, @NonNull Group groupVerifyOTP, @NonNull SushiTextView tvSendOTPHeading, @NonNull OtpEditText etOTP, @NonNull SushiTextView tvResendCode, @NonNull ZButton btnResendOTP, @NonNull ZButton btnContinue) {
    this.rootView = rootView;
    this.verifyToolbar = verifyToolbar;
    this.inputEmail = inputEmail;
    this.groupVerifyOTP = groupVerifyOTP;
    this.tvSendOTPHeading = tvSendOTPHeading;
    this.etOTP = etOTP;
    this.tvResendCode = tvResendCode;
    this.btnResendOTP = btnResendOTP;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.verifyToolbar;
      Toolbar verifyToolbar = (Toolbar) l0.N(id, rootView);
      if (verifyToolbar == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      SushiTextInputField inputEmail = (SushiTextInputField) l0.N(id, rootView);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.groupVerifyOTP;
      Group groupVerifyOTP = (Group) l0.N(id, rootView);
      if (groupVerifyOTP == null) {
        break missingId;
      }

      id = R.id.tvSendOTPHeading;
      SushiTextView tvSendOTPHeading = (SushiTextView) l0.N(id, rootView);
      if (tvSendOTPHeading == null) {
        break missingId;
      }

      id = R.id.etOTP;
      OtpEditText etOTP = (OtpEditText) l0.N(id, rootView);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      SushiTextView tvResendCode = (SushiTextView) l0.N(id, rootView);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.btnResendOTP;
      ZButton btnResendOTP = (ZButton) l0.N(id, rootView);
      if (btnResendOTP == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      ZButton btnContinue = (ZButton) l0.N(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      return new FragmentEmailOtpVerificationBinding((FrameLayout) rootView, verifyToolbar, inputEmail, groupVerifyOTP, tvSendOTPHeading, etOTP, tvResendCode, btnResendOTP, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
