package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of fragment_verify_email: toolbar, image, title, subtitle and the resend and done buttons of the email verification screen.
 */
public final class FragmentVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar emailVerificationToolbar;

  @NonNull
  public final ImageView verifyEmailImage;

  @NonNull
  public final SushiTextView verifyEmailTitle;

  @NonNull
  public final SushiTextView verifyEmailSubtitle;

  @NonNull
  public final SushiButton verifyEmailResendButton;

  @NonNull
  public final SushiButton verifyEmailActionButton;

  private FragmentVerifyEmailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar emailVerificationToolbar, @NonNull ImageView verifyEmailImage, @NonNull SushiTextView verifyEmailTitle, @NonNull SushiTextView verifyEmailSubtitle, @NonNull SushiButton verifyEmailResendButton, @NonNull SushiButton verifyEmailActionButton) {
    this.rootView = rootView;
    this.emailVerificationToolbar = emailVerificationToolbar;
    this.verifyEmailImage = verifyEmailImage;
    this.verifyEmailTitle = verifyEmailTitle;
    this.verifyEmailSubtitle = verifyEmailSubtitle;
    this.verifyEmailResendButton = verifyEmailResendButton;
    this.verifyEmailActionButton = verifyEmailActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emailVerificationToolbar;
      Toolbar emailVerificationToolbar = (Toolbar) l0.N(R.id.emailVerificationToolbar, rootView);
      if (emailVerificationToolbar == null) {
        break missingId;
      }

      id = R.id.verifyEmailImage;
      ImageView verifyEmailImage = (ImageView) l0.N(R.id.verifyEmailImage, rootView);
      if (verifyEmailImage == null) {
        break missingId;
      }

      id = R.id.verifyEmailTitle;
      SushiTextView verifyEmailTitle = (SushiTextView) l0.N(R.id.verifyEmailTitle, rootView);
      if (verifyEmailTitle == null) {
        break missingId;
      }

      id = R.id.verifyEmailSubtitle;
      SushiTextView verifyEmailSubtitle = (SushiTextView) l0.N(R.id.verifyEmailSubtitle, rootView);
      if (verifyEmailSubtitle == null) {
        break missingId;
      }

      id = R.id.verifyEmailResendButton;
      SushiButton verifyEmailResendButton = (SushiButton) l0.N(R.id.verifyEmailResendButton, rootView);
      if (verifyEmailResendButton == null) {
        break missingId;
      }

      id = R.id.verifyEmailActionButton;
      SushiButton verifyEmailActionButton = (SushiButton) l0.N(R.id.verifyEmailActionButton, rootView);
      if (verifyEmailActionButton == null) {
        break missingId;
      }

      return new FragmentVerifyEmailBinding((LinearLayout) rootView, emailVerificationToolbar, verifyEmailImage, verifyEmailTitle, verifyEmailSubtitle, verifyEmailResendButton, verifyEmailActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
