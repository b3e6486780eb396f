package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.betterotp.OtpEditText;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of fragment_zfbverifyotp: the toolbar, the sent-code and security texts, the code field, the resend countdown and button, the continue button and the loader.
 */
public final class FragmentZfbverifyotpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar tbZFBVerifyOTP;

  @NonNull
  public final SushiTextView tvSentOTP;

  @NonNull
  public final SushiTextView tvSecurity;

  @NonNull
  public final OtpEditText etOTP;

  @NonNull
  public final SushiTextView tvResendCode;

  @NonNull
  public final SushiButton btnResendOTP;

  @NonNull
  public final SushiButton btnContinue;

  @NonNull
  public final ProgressBar pbLoading;

  private FragmentZfbverifyotpBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar tbZFBVerifyOTP, @NonNull SushiTextView tvSentOTP, @NonNull SushiTextView tvSecurity, @NonNull OtpEditText etOTP, @NonNull SushiTextView tvResendCode, @NonNull SushiButton btnResendOTP, @NonNull SushiButton btnContinue, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.tbZFBVerifyOTP = tbZFBVerifyOTP;
    this.tvSentOTP = tvSentOTP;
    this.tvSecurity = tvSecurity;
    this.etOTP = etOTP;
    this.tvResendCode = tvResendCode;
    this.btnResendOTP = btnResendOTP;
    this.btnContinue = btnContinue;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZfbverifyotpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZfbverifyotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zfbverifyotp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZfbverifyotpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tbZFBVerifyOTP;
      Toolbar tbZFBVerifyOTP = (Toolbar) l0.N(R.id.tbZFBVerifyOTP, rootView);
      if (tbZFBVerifyOTP == null) {
        break missingId;
      }

      id = R.id.tvSentOTP;
      SushiTextView tvSentOTP = (SushiTextView) l0.N(R.id.tvSentOTP, rootView);
      if (tvSentOTP == null) {
        break missingId;
      }

      id = R.id.tvSecurity;
      SushiTextView tvSecurity = (SushiTextView) l0.N(R.id.tvSecurity, rootView);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.etOTP;
      OtpEditText etOTP = (OtpEditText) l0.N(R.id.etOTP, rootView);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      SushiTextView tvResendCode = (SushiTextView) l0.N(R.id.tvResendCode, rootView);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.btnResendOTP;
      SushiButton btnResendOTP = (SushiButton) l0.N(R.id.btnResendOTP, rootView);
      if (btnResendOTP == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      SushiButton btnContinue = (SushiButton) l0.N(R.id.btnContinue, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) l0.N(R.id.pbLoading, rootView);
      if (pbLoading == null) {
        break missingId;
      }

      return new FragmentZfbverifyotpBinding((ConstraintLayout) rootView, tbZFBVerifyOTP, tvSentOTP, tvSecurity, etOTP, tvResendCode, btnResendOTP, btnContinue, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
