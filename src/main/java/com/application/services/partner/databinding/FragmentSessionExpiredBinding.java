package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View binding of fragment_session_expired: image, title, subtitle and login button of the session expired screen, with its loader.
 */
public final class FragmentSessionExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sessionExpiredIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final SushiButton loginBtn;

  @NonNull
  public final ProgressBar pbLoader;

  private FragmentSessionExpiredBinding(@NonNull LinearLayout rootView, @NonNull ImageView sessionExpiredIv, @NonNull TextView titleTv, @NonNull TextView subTitleTv, @NonNull SushiButton loginBtn, @NonNull ProgressBar pbLoader) {
    this.rootView = rootView;
    this.sessionExpiredIv = sessionExpiredIv;
    this.titleTv = titleTv;
    this.subTitleTv = subTitleTv;
    this.loginBtn = loginBtn;
    this.pbLoader = pbLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_session_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionExpiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sessionExpiredIv;
      ImageView sessionExpiredIv = (ImageView) l0.N(R.id.sessionExpiredIv, rootView);
      if (sessionExpiredIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) l0.N(R.id.titleTv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = (TextView) l0.N(R.id.subTitleTv, rootView);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      SushiButton loginBtn = (SushiButton) l0.N(R.id.loginBtn, rootView);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = (ProgressBar) l0.N(R.id.pbLoader, rootView);
      if (pbLoader == null) {
        break missingId;
      }

      return new FragmentSessionExpiredBinding((LinearLayout) rootView, sessionExpiredIv, titleTv, subTitleTv, loginBtn, pbLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
