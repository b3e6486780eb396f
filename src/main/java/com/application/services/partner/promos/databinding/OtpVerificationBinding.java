/*
 * Binds the OTP verification sheet: a ScrollView root with the OTP input, verify and resend
 * buttons, title, sent-to text, resend-code text, error text, close view, loader and a Group of
 * the OTP views. bind requires thirteen children and fails with the name of the first missing one,
 * but keeps only ten of them; getters give the ads OTP sheet's names for several of the fields.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.partner.zmfeaturepromos.R;
import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.otp.CustomOtpView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class OtpVerificationBinding implements ViewBinding {
  @NonNull
  public final SushiButton btnResendOTP;

  @NonNull
  public final SushiButton btnVerify;

  @NonNull
  public final CustomOtpView etOTP;

  @NonNull
  public final SushiTextView ibClose;

  @NonNull
  public final Group otpViews;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SushiTextView tvError;

  @NonNull
  public final SushiTextView tvOTPSentOnMobile;

  @NonNull
  public final SushiTextView tvResendCode;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final ScrollView rootView;

  public OtpVerificationBinding(@NonNull final ScrollView rootView,
      @NonNull final SushiButton btnResendOTP, @NonNull final SushiButton btnVerify,
      @NonNull final CustomOtpView etOTP, @NonNull final SushiTextView ibClose,
      @NonNull final Group otpViews, @NonNull final ProgressBar pbLoading,
      @NonNull final SushiTextView tvError, @NonNull final SushiTextView tvOTPSentOnMobile,
      @NonNull final SushiTextView tvResendCode, @NonNull final SushiTextView tvTitle) {
    this.rootView = rootView;
    this.btnResendOTP = btnResendOTP;
    this.btnVerify = btnVerify;
    this.etOTP = etOTP;
    this.ibClose = ibClose;
    this.otpViews = otpViews;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvOTPSentOnMobile = tvOTPSentOnMobile;
    this.tvResendCode = tvResendCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  // The ads OTP sheet's helpers name the views by what they do.

  @NonNull
  public final SushiTextView getResendCodeText() {
    return tvResendCode;
  }

  @NonNull
  public final SushiButton getResendButton() {
    return btnResendOTP;
  }

  @NonNull
  public final SushiButton getVerifyButton() {
    return btnVerify;
  }

  @NonNull
  public final SushiTextView getErrorText() {
    // getErrorText and getOtpErrorText both return tvError, so text set through one shows through
    // the other.
    return tvError;
  }

  @NonNull
  public final SushiTextView getOtpErrorText() {
    return tvError;
  }

  @NonNull
  public final ProgressBar getLoadingBar() {
    return pbLoading;
  }

  @NonNull
  public final Group getOtpGroup() {
    return otpViews;
  }

  @NonNull
  public final CustomOtpView getOtpView() {
    return etOTP;
  }

  @NonNull
  public static OtpVerificationBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // bottomBarrier, line and ncv are required here though the binding never stores them: a
      // layout without any of them fails bind even though no field needs it.
      id = R.id.bottomBarrier;
      // Each step casts the found view to its expected class, so a child of the wrong class throws
      // ClassCastException at that step instead of reaching the missing-id path.
      Barrier bottomBarrier = (Barrier) l0.N(id, rootView);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.btnResendOTP;
      SushiButton btnResendOTP = (SushiButton) l0.N(id, rootView);
      if (btnResendOTP == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      SushiButton btnVerify = (SushiButton) l0.N(id, rootView);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etOTP;
      CustomOtpView etOTP = (CustomOtpView) l0.N(id, rootView);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.ibClose;
      SushiTextView ibClose = (SushiTextView) l0.N(id, rootView);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.line;
      LineSeparator line = (LineSeparator) l0.N(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.ncv;
      NoContentView ncv = (NoContentView) l0.N(id, rootView);
      if (ncv == null) {
        break missingId;
      }

      id = R.id.otpViews;
      Group otpViews = (Group) l0.N(id, rootView);
      if (otpViews == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) l0.N(id, rootView);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvError;
      SushiTextView tvError = (SushiTextView) l0.N(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvOTPSentOnMobile;
      SushiTextView tvOTPSentOnMobile = (SushiTextView) l0.N(id, rootView);
      if (tvOTPSentOnMobile == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      SushiTextView tvResendCode = (SushiTextView) l0.N(id, rootView);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all thirteen lookups pass.
      return new OtpVerificationBinding((ScrollView) rootView, btnResendOTP, btnVerify, etOTP,
          ibClose, otpViews, pbLoading, tvError, tvOTPSentOnMobile, tvResendCode, tvTitle);
    }
    // id holds the id of the step that broke out; for example a layout with everything but
    // tvResendCode reports tvResendCode, and the tvTitle step is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
