package com.application.services.partner.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.AutoScrollableRecyclerView;
import com.application.services.uikit.customviews.ZButton;
import com.application.services.uikit.customviews.indicator.CircleIndicator;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The welcome screen: the carousel with its indicator, the register button and the terms links.
 */
public final class FragmentLoginWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoScrollableRecyclerView vpLogin;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ZButton btnRegister;

  @NonNull
  public final SushiTextView tvTerms;

  @NonNull
  public final SushiTextView tvPrivacy;

  @NonNull
  public final SushiTextView tvCodeOfConduct;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ZButton primaryButton;

  @NonNull
  public final ZButton secondaryButton;

  @NonNull
  public final SushiTextView termsText;

  @NonNull
  public final SushiTextView privacyText;

  @NonNull
  public final SushiTextView conductText;

  public FragmentLoginWelcomeBinding(@NonNull FrameLayout rootView, @NonNull AutoScrollableRecyclerView vpLogin, @NonNull CircleIndicator indicator, @NonNull ZButton btnRegister, @NonNull SushiTextView tvTerms, @NonNull SushiTextView tvPrivacy, @NonNull SushiTextView tvCodeOfConduct, @NonNull ProgressBar loadingView, @NonNull ConstraintLayout contentView, @NonNull ZButton primaryButton, @NonNull ZButton secondaryButton, @NonNull SushiTextView termsText, @NonNull SushiTextView privacyText, @NonNull SushiTextView conductText) {
    this.rootView = rootView;
    this.vpLogin = vpLogin;
    this.indicator = indicator;
    this.btnRegister = btnRegister;
    this.tvTerms = tvTerms;
    this.tvPrivacy = tvPrivacy;
    this.tvCodeOfConduct = tvCodeOfConduct;
    this.loadingView = loadingView;
    this.contentView = contentView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.termsText = termsText;
    this.privacyText = privacyText;
    this.conductText = conductText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.vpLogin;
      AutoScrollableRecyclerView vpLogin = (AutoScrollableRecyclerView) l0.N(id, rootView);
      if (vpLogin == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = (CircleIndicator) l0.N(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      // The register button is the sign-up (secondary) button: its text comes with the welcome data.
      id = R.id.secondaryButton;
      ZButton btnRegister = (ZButton) l0.N(id, rootView);
      if (btnRegister == null) {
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

      id = R.id.loadingView;
      ProgressBar loadingView = (ProgressBar) l0.N(id, rootView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = (ConstraintLayout) l0.N(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      ZButton primaryButton = (ZButton) l0.N(id, rootView);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ZButton secondaryButton = (ZButton) l0.N(id, rootView);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.termsText;
      SushiTextView termsText = (SushiTextView) l0.N(id, rootView);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.privacyText;
      SushiTextView privacyText = (SushiTextView) l0.N(id, rootView);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.conductText;
      SushiTextView conductText = (SushiTextView) l0.N(id, rootView);
      if (conductText == null) {
        break missingId;
      }

      return new FragmentLoginWelcomeBinding((FrameLayout) rootView, vpLogin, indicator, btnRegister, tvTerms, tvPrivacy, tvCodeOfConduct, loadingView, contentView, primaryButton, secondaryButton, termsText, privacyText, conductText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
