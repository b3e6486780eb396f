package com.application.services.partner.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * The link-email screen: toolbar, heading, OTP field and the link button.
 */
public final class FragmentLinkEmailVerifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar tbLinkEmailVerify;

  @NonNull
  public final SushiTextView tvSendOTPHeading;

  @NonNull
  public final OtpEditText etOTP;

  @NonNull
  public final ZButton btnLinkEmail;

  public FragmentLinkEmailVerifyBinding(@NonNull FrameLayout rootView, @NonNull Toolbar tbLinkEmailVerify, @NonNull SushiTextView tvSendOTPHeading, @NonNull OtpEditText etOTP, @NonNull ZButton btnLinkEmail) {
    this.rootView = rootView;
    this.tbLinkEmailVerify = tbLinkEmailVerify;
    this.tvSendOTPHeading = tvSendOTPHeading;
    this.etOTP = etOTP;
    this.btnLinkEmail = btnLinkEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkEmailVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_link_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkEmailVerifyBinding bind(@NonNull View rootView) {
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

      id = R.id.etOTP;
      OtpEditText etOTP = (OtpEditText) l0.N(id, rootView);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.btnLinkEmail;
      ZButton btnLinkEmail = (ZButton) l0.N(id, rootView);
      if (btnLinkEmail == null) {
        break missingId;
      }

      return new FragmentLinkEmailVerifyBinding((FrameLayout) rootView, tbLinkEmailVerify, tvSendOTPHeading, etOTP, btnLinkEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
