package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of fragment_user_not_mapped: the login details text, the demo image with its message, and the register-outlet and login-with-another-account buttons (NoOutletFoundFragment).
 */
public final class FragmentUserNotMappedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiTextView tvLoginDetailsVerify;

  @NonNull
  public final ImageView ivDemo;

  @NonNull
  public final SushiTextView tvEmptyMsg;

  @NonNull
  public final SushiButton btnRegisterOutlet;

  @NonNull
  public final SushiButton btnLoginDifferentAccount;

  private FragmentUserNotMappedBinding(@NonNull ConstraintLayout rootView, @NonNull SushiTextView tvLoginDetailsVerify, @NonNull ImageView ivDemo, @NonNull SushiTextView tvEmptyMsg, @NonNull SushiButton btnRegisterOutlet, @NonNull SushiButton btnLoginDifferentAccount) {
    this.rootView = rootView;
    this.tvLoginDetailsVerify = tvLoginDetailsVerify;
    this.ivDemo = ivDemo;
    this.tvEmptyMsg = tvEmptyMsg;
    this.btnRegisterOutlet = btnRegisterOutlet;
    this.btnLoginDifferentAccount = btnLoginDifferentAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The loader shown over the screen while the outlet switch logs in again (NoOutletLoginCallback). */
  @Nullable
  public FrameLayout getLoaderContainer() {
    return rootView.findViewById(R.id.loaderContainer);
  }

  @NonNull
  public static FragmentUserNotMappedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserNotMappedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_not_mapped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserNotMappedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLoginDetailsVerify;
      SushiTextView tvLoginDetailsVerify = (SushiTextView) l0.N(R.id.tvLoginDetailsVerify, rootView);
      if (tvLoginDetailsVerify == null) {
        break missingId;
      }

      id = R.id.ivDemo;
      ImageView ivDemo = (ImageView) l0.N(R.id.ivDemo, rootView);
      if (ivDemo == null) {
        break missingId;
      }

      id = R.id.tvEmptyMsg;
      SushiTextView tvEmptyMsg = (SushiTextView) l0.N(R.id.tvEmptyMsg, rootView);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.btnRegisterOutlet;
      SushiButton btnRegisterOutlet = (SushiButton) l0.N(R.id.btnRegisterOutlet, rootView);
      if (btnRegisterOutlet == null) {
        break missingId;
      }

      id = R.id.btnLoginDifferentAccount;
      SushiButton btnLoginDifferentAccount = (SushiButton) l0.N(R.id.btnLoginDifferentAccount, rootView);
      if (btnLoginDifferentAccount == null) {
        break missingId;
      }

      return new FragmentUserNotMappedBinding((ConstraintLayout) rootView, tvLoginDetailsVerify, ivDemo, tvEmptyMsg, btnRegisterOutlet, btnLoginDifferentAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
