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
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

/**
 * The email sign-up screen: toolbar, email and name fields and the continue button.
 */
public final class FragmentEmailSignupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar tbEmailSignup;

  @NonNull
  public final SushiTextInputField etEmail;

  @NonNull
  public final SushiTextInputField etName;

  @NonNull
  public final ZButton btnContinue;

  public FragmentEmailSignupBinding(@NonNull FrameLayout rootView, @NonNull Toolbar tbEmailSignup, @NonNull SushiTextInputField etEmail, @NonNull SushiTextInputField etName, @NonNull ZButton btnContinue) {
    this.rootView = rootView;
    this.tbEmailSignup = tbEmailSignup;
    this.etEmail = etEmail;
    this.etName = etName;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailSignupBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tbEmailSignup;
      Toolbar tbEmailSignup = (Toolbar) l0.N(id, rootView);
      if (tbEmailSignup == null) {
        break missingId;
      }

      id = R.id.etEmail;
      SushiTextInputField etEmail = (SushiTextInputField) l0.N(id, rootView);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      SushiTextInputField etName = (SushiTextInputField) l0.N(id, rootView);
      if (etName == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      ZButton btnContinue = (ZButton) l0.N(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      return new FragmentEmailSignupBinding((FrameLayout) rootView, tbEmailSignup, etEmail, etName, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
