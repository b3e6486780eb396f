package com.application.services.partner.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ZButton;
import com.application.services.uikit.customviews.betterotp.OtpEditText;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The email verification screen of user creation: toolbar, heading, OTP field and verify button; the link-accounts screen binds its toolbar, account list and create button through it too.
 */
public final class EmailVerifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar tbLinkEmailVerify;

  @NonNull
  public final SushiTextView tvSendOTPHeading;

  @NonNull
  public final OtpEditText etOTPCreateUserVerify;

  @NonNull
  public final ZButton btnVerifyEmail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final ZButton btnCreateNewAccount;

  public EmailVerifyBinding(@NonNull FrameLayout rootView, @NonNull Toolbar tbLinkEmailVerify, @NonNull SushiTextView tvSendOTPHeading, @NonNull OtpEditText etOTPCreateUserVerify, @NonNull ZButton btnVerifyEmail, @NonNull Toolbar toolbar, @NonNull RecyclerView rvAccounts, @NonNull ZButton btnCreateNewAccount) {
    this.rootView = rootView;
    this.tbLinkEmailVerify = tbLinkEmailVerify;
    this.tvSendOTPHeading = tvSendOTPHeading;
    this.etOTPCreateUserVerify = etOTPCreateUserVerify;
    this.btnVerifyEmail = btnVerifyEmail;
    this.toolbar = toolbar;
    this.rvAccounts = rvAccounts;
    this.btnCreateNewAccount = btnCreateNewAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_user_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerifyBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tbLinkEmailVerify;
      Toolbar tbLinkEmailVerify = (Toolbar) l0.N(id, rootView);
      if (tbLinkEmailVerify == null) {
        break missingId;
      }

      id = R.id.tvSendOTPHeading;
      SushiTextView tvSendOTPHeading = (SushiTextView) l0.N(id, rootView);
      if (tvSendOTPHeading == null) {
        break missingId;
      }

      id = R.id.etOTPCreateUserVerify;
      OtpEditText etOTPCreateUserVerify = (OtpEditText) l0.N(id, rootView);
      if (etOTPCreateUserVerify == null) {
        break missingId;
      }

      id = R.id.btnVerifyEmail;
      ZButton btnVerifyEmail = (ZButton) l0.N(id, rootView);
      if (btnVerifyEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l0.N(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvAccounts;
      RecyclerView rvAccounts = (RecyclerView) l0.N(id, rootView);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.btnCreateNewAccount;
      ZButton btnCreateNewAccount = (ZButton) l0.N(id, rootView);
      if (btnCreateNewAccount == null) {
        break missingId;
      }

      return new EmailVerifyBinding((FrameLayout) rootView, tbLinkEmailVerify, tvSendOTPHeading, etOTPCreateUserVerify, btnVerifyEmail, toolbar, rvAccounts, btnCreateNewAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
