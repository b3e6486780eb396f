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
 * View binding of sfa_fragment (the second-factor code screen): the toolbar, title and subtitle, the code field, the resend countdown and button, the submit button and the loader.
 */
public final class FragmentZfbVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar tbZFBVerifyCrossContact;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final OtpEditText etOTP;

  @NonNull
  public final SushiTextView tvResendCode;

  @NonNull
  public final SushiButton btnResendOTP;

  @NonNull
  public final SushiButton btnSubmit;

  @NonNull
  public final ProgressBar loader;

  private FragmentZfbVerifyOtpBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar tbZFBVerifyCrossContact, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull OtpEditText etOTP, @NonNull SushiTextView tvResendCode, @NonNull SushiButton btnResendOTP, @NonNull SushiButton btnSubmit, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.tbZFBVerifyCrossContact = tbZFBVerifyCrossContact;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.etOTP = etOTP;
    this.tvResendCode = tvResendCode;
    this.btnResendOTP = btnResendOTP;
    this.btnSubmit = btnSubmit;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZfbVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZfbVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sfa_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZfbVerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tbZFBVerifyCrossContact;
      Toolbar tbZFBVerifyCrossContact = (Toolbar) l0.N(R.id.tbZFBVerifyCrossContact, rootView);
      if (tbZFBVerifyCrossContact == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(R.id.tvSubtitle, rootView);
      if (tvSubtitle == null) {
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

      id = R.id.btnSubmit;
      SushiButton btnSubmit = (SushiButton) l0.N(R.id.btnSubmit, rootView);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = (ProgressBar) l0.N(R.id.loader, rootView);
      if (loader == null) {
        break missingId;
      }

      return new FragmentZfbVerifyOtpBinding((ConstraintLayout) rootView, tbZFBVerifyCrossContact, tvTitle, tvSubtitle, etOTP, tvResendCode, btnResendOTP, btnSubmit, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
