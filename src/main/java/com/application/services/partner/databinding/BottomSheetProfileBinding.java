package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of bottom_sheet_profile: the user's photo, name, role, phone and email, the terms, privacy and code-of-conduct links, the close icon, the logout buttons and the logout progress overlay.
 */
public final class BottomSheetProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiIconTextView ivClose;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final SushiTextView tvName;

  @NonNull
  public final SushiTextView tvRole;

  @NonNull
  public final SushiTextView tvPhone;

  @NonNull
  public final SushiTextView tvEmail;

  @NonNull
  public final SushiTextView tvTerms;

  @NonNull
  public final SushiTextView tvPrivacy;

  @NonNull
  public final SushiTextView tvCodeOfConduct;

  @NonNull
  public final SushiButton btnLogout;

  @NonNull
  public final SushiButton btnLogoutOfAllDevices;

  @NonNull
  public final FrameLayout progressLayout;

  private BottomSheetProfileBinding(@NonNull LinearLayout rootView, @NonNull SushiIconTextView ivClose, @NonNull ImageView ivProfile, @NonNull SushiTextView tvName, @NonNull SushiTextView tvRole, @NonNull SushiTextView tvPhone, @NonNull SushiTextView tvEmail, @NonNull SushiTextView tvTerms, @NonNull SushiTextView tvPrivacy, @NonNull SushiTextView tvCodeOfConduct, @NonNull SushiButton btnLogout, @NonNull SushiButton btnLogoutOfAllDevices, @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvPhone = tvPhone;
    this.tvEmail = tvEmail;
    this.tvTerms = tvTerms;
    this.tvPrivacy = tvPrivacy;
    this.tvCodeOfConduct = tvCodeOfConduct;
    this.btnLogout = btnLogout;
    this.btnLogoutOfAllDevices = btnLogoutOfAllDevices;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The loader shown while the sheet's requests run (progressLayout, under the name its handlers read). */
  @NonNull
  public FrameLayout getLoadingView() {
    return progressLayout;
  }

  @NonNull
  public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      SushiIconTextView ivClose = (SushiIconTextView) l0.N(R.id.ivClose, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = (ImageView) l0.N(R.id.ivProfile, rootView);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      SushiTextView tvName = (SushiTextView) l0.N(R.id.tvName, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRole;
      SushiTextView tvRole = (SushiTextView) l0.N(R.id.tvRole, rootView);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      SushiTextView tvPhone = (SushiTextView) l0.N(R.id.tvPhone, rootView);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      SushiTextView tvEmail = (SushiTextView) l0.N(R.id.tvEmail, rootView);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      SushiTextView tvTerms = (SushiTextView) l0.N(R.id.tvTerms, rootView);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      SushiTextView tvPrivacy = (SushiTextView) l0.N(R.id.tvPrivacy, rootView);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvCodeOfConduct;
      SushiTextView tvCodeOfConduct = (SushiTextView) l0.N(R.id.tvCodeOfConduct, rootView);
      if (tvCodeOfConduct == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      SushiButton btnLogout = (SushiButton) l0.N(R.id.btnLogout, rootView);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnLogoutOfAllDevices;
      SushiButton btnLogoutOfAllDevices = (SushiButton) l0.N(R.id.btnLogoutOfAllDevices, rootView);
      if (btnLogoutOfAllDevices == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = (FrameLayout) l0.N(R.id.progressLayout, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      return new BottomSheetProfileBinding((LinearLayout) rootView, ivClose, ivProfile, tvName, tvRole, tvPhone, tvEmail, tvTerms, tvPrivacy, tvCodeOfConduct, btnLogout, btnLogoutOfAllDevices, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
