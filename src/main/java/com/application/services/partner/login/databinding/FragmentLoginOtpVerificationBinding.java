package com.application.services.partner.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ZButton;
import com.application.services.uikit.customviews.betterotp.OtpEditText;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The login OTP screen: toolbar, heading, OTP field, continue button and the resend options.
 */
public final class FragmentLoginOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar verifyToolbar;

  @NonNull
  public final SushiTextView tvBusinessOps;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SushiTextView tvSendOTPHeading;

  @NonNull
  public final OtpEditText etOTP;

  @NonNull
  public final ZButton btnContinue;

  @NonNull
  public final SushiTextView tvResendCode;

  @NonNull
  public final ZButton btnResendOTP;

  @NonNull
  public final ZButton btnResendOTPCall;

  public FragmentLoginOtpVerificationBinding(@NonNull FrameLayout rootView, @NonNull Toolbar verifyToolbar, @NonNull SushiTextView tvBusinessOps, @NonNull ImageView ivClose, @NonNull SushiTextView tvSendOTPHeading, @NonNull OtpEditText etOTP, @NonNull ZButton btnContinue, @NonNull SushiTextView tvResendCode, @NonNull ZButton btnResendOTP, @NonNull ZButton btnResendOTPCall) {
    this.rootView = rootView;
    this.verifyToolbar = verifyToolbar;
    this.tvBusinessOps = tvBusinessOps;
    this.ivClose = ivClose;
    this.tvSendOTPHeading = tvSendOTPHeading;
    this.etOTP = etOTP;
    this.btnContinue = btnContinue;
    this.tvResendCode = tvResendCode;
    this.btnResendOTP = btnResendOTP;
    this.btnResendOTPCall = btnResendOTPCall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.verifyToolbar;
      Toolbar verifyToolbar = (Toolbar) l0.N(id, rootView);
      if (verifyToolbar == null) {
        break missingId;
      }

      id = R.id.tvBusinessOps;
      SushiTextView tvBusinessOps = (SushiTextView) l0.N(id, rootView);
      if (tvBusinessOps == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) l0.N(id, rootView);
      if (ivClose == null) {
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

      id = R.id.btnContinue;
      ZButton btnContinue = (ZButton) l0.N(id, rootView);
      if (btnContinue == null) {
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

      id = R.id.btnResendOTPCall;
      ZButton btnResendOTPCall = (ZButton) l0.N(id, rootView);
      if (btnResendOTPCall == null) {
        break missingId;
      }

      return new FragmentLoginOtpVerificationBinding((FrameLayout) rootView, verifyToolbar, tvBusinessOps, ivClose, tvSendOTPHeading, etOTP, btnContinue, tvResendCode, btnResendOTP, btnResendOTPCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
