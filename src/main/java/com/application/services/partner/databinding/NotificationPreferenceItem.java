package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * View binding of notification_preference_item: one user row of the manage contact details
 * list (photo, name, invite tag, phone, email, verify link, edit and delete icons).
 */
public final class NotificationPreferenceItem implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final SushiTextView tvName;

  @NonNull
  public final SushiTag tagInvite;

  @NonNull
  public final SushiTextView tvPhone;

  @NonNull
  public final SushiTextView tvEmail;

  @NonNull
  public final SushiTextView tvVerify;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final ImageView icDelete;

  public NotificationPreferenceItem(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProfile,
      @NonNull SushiTextView tvName,
      @NonNull SushiTag tagInvite,
      @NonNull SushiTextView tvPhone,
      @NonNull SushiTextView tvEmail,
      @NonNull SushiTextView tvVerify,
      @NonNull ImageView icEdit,
      @NonNull ImageView icDelete) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
    this.tagInvite = tagInvite;
    this.tvPhone = tvPhone;
    this.tvEmail = tvEmail;
    this.tvVerify = tvVerify;
    this.icEdit = icEdit;
    this.icDelete = icDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPreferenceItem inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPreferenceItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_preference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPreferenceItem bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tagInvite;
      SushiTag tagInvite = (SushiTag) l0.N(R.id.tagInvite, rootView);
      if (tagInvite == null) {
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

      id = R.id.tvVerify;
      SushiTextView tvVerify = (SushiTextView) l0.N(R.id.tvVerify, rootView);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.icEdit;
      ImageView icEdit = (ImageView) l0.N(R.id.icEdit, rootView);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.icDelete;
      ImageView icDelete = (ImageView) l0.N(R.id.icDelete, rootView);
      if (icDelete == null) {
        break missingId;
      }

      return new NotificationPreferenceItem((LinearLayout) rootView, ivProfile, tvName, tagInvite, tvPhone, tvEmail, tvVerify, icEdit, icDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
