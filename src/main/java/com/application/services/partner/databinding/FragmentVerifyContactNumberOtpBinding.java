package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.otp.CustomOtpView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of fragment_verify_contact_number_otp: the toolbar, title, the code input, the resend timer text, resend button and its loader, and the verify button.
 */
public final class FragmentVerifyContactNumberOtpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar otpVerificationToolbar;

  @NonNull
  public final SushiTextView verifyOtpTitle;

  @NonNull
  public final CustomOtpView verifyOtpCustomInput;

  @NonNull
  public final SushiTextView verifyOtpResendText;

  @NonNull
  public final SushiButton verifyOtpResendButton;

  @NonNull
  public final ProgressBar verifyOtpResendProgressBar;

  @NonNull
  public final SushiButton verifyOtpActionButton;

  private FragmentVerifyContactNumberOtpBinding(@NonNull FrameLayout rootView, @NonNull Toolbar otpVerificationToolbar, @NonNull SushiTextView verifyOtpTitle, @NonNull CustomOtpView verifyOtpCustomInput, @NonNull SushiTextView verifyOtpResendText, @NonNull SushiButton verifyOtpResendButton, @NonNull ProgressBar verifyOtpResendProgressBar, @NonNull SushiButton verifyOtpActionButton) {
    this.rootView = rootView;
    this.otpVerificationToolbar = otpVerificationToolbar;
    this.verifyOtpTitle = verifyOtpTitle;
    this.verifyOtpCustomInput = verifyOtpCustomInput;
    this.verifyOtpResendText = verifyOtpResendText;
    this.verifyOtpResendButton = verifyOtpResendButton;
    this.verifyOtpResendProgressBar = verifyOtpResendProgressBar;
    this.verifyOtpActionButton = verifyOtpActionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyContactNumberOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyContactNumberOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify_contact_number_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyContactNumberOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.otpVerificationToolbar;
      Toolbar otpVerificationToolbar = (Toolbar) l0.N(R.id.otpVerificationToolbar, rootView);
      if (otpVerificationToolbar == null) {
        break missingId;
      }

      id = R.id.verifyOtpTitle;
      SushiTextView verifyOtpTitle = (SushiTextView) l0.N(R.id.verifyOtpTitle, rootView);
      if (verifyOtpTitle == null) {
        break missingId;
      }

      id = R.id.verifyOtpCustomInput;
      CustomOtpView verifyOtpCustomInput = (CustomOtpView) l0.N(R.id.verifyOtpCustomInput, rootView);
      if (verifyOtpCustomInput == null) {
        break missingId;
      }

      id = R.id.verifyOtpResendText;
      SushiTextView verifyOtpResendText = (SushiTextView) l0.N(R.id.verifyOtpResendText, rootView);
      if (verifyOtpResendText == null) {
        break missingId;
      }

      id = R.id.verifyOtpResendButton;
      SushiButton verifyOtpResendButton = (SushiButton) l0.N(R.id.verifyOtpResendButton, rootView);
      if (verifyOtpResendButton == null) {
        break missingId;
      }

      id = R.id.verifyOtpResendProgressBar;
      ProgressBar verifyOtpResendProgressBar = (ProgressBar) l0.N(R.id.verifyOtpResendProgressBar, rootView);
      if (verifyOtpResendProgressBar == null) {
        break missingId;
      }

      id = R.id.verifyOtpActionButton;
      SushiButton verifyOtpActionButton = (SushiButton) l0.N(R.id.verifyOtpActionButton, rootView);
      if (verifyOtpActionButton == null) {
        break missingId;
      }

      return new FragmentVerifyContactNumberOtpBinding((FrameLayout) rootView, otpVerificationToolbar, verifyOtpTitle, verifyOtpCustomInput, verifyOtpResendText, verifyOtpResendButton, verifyOtpResendProgressBar, verifyOtpActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
