package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

/**
 * View binding of fragment_zfbeditcontactdetails: toolbar, profile photo with its edit action, name, phone and email fields, delete actions and save of the edit contact screen.
 */
public final class FragmentZfbeditcontactdetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar tbZFBEditContact;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final SushiTextView tvEditProfilePhoto;

  @NonNull
  public final Group groupEditPhoto;

  @NonNull
  public final SushiTextInputField etName;

  @NonNull
  public final SushiTextInputField etPhone;

  @NonNull
  public final SushiTextInputField etEmail;

  @NonNull
  public final SushiTextView tvDelete;

  @NonNull
  public final SushiTextView tvAccountDelete;

  @NonNull
  public final SushiButton btnSave;

  /** The loading overlay shown while the photo upload or the account deletion runs. */
  @NonNull
  public final View progressLayout;

  private FragmentZfbeditcontactdetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar tbZFBEditContact, @NonNull ImageView ivProfile, @NonNull SushiTextView tvEditProfilePhoto, @NonNull Group groupEditPhoto, @NonNull SushiTextInputField etName, @NonNull SushiTextInputField etPhone, @NonNull SushiTextInputField etEmail, @NonNull SushiTextView tvDelete, @NonNull SushiTextView tvAccountDelete, @NonNull SushiButton btnSave) {
    this.rootView = rootView;
    this.tbZFBEditContact = tbZFBEditContact;
    this.ivProfile = ivProfile;
    this.tvEditProfilePhoto = tvEditProfilePhoto;
    this.groupEditPhoto = groupEditPhoto;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etEmail = etEmail;
    this.tvDelete = tvDelete;
    this.tvAccountDelete = tvAccountDelete;
    this.btnSave = btnSave;
    this.progressLayout = rootView.findViewById(R.id.progressLayout);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZfbeditcontactdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZfbeditcontactdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zfbeditcontactdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZfbeditcontactdetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tbZFBEditContact;
      Toolbar tbZFBEditContact = (Toolbar) l0.N(R.id.tbZFBEditContact, rootView);
      if (tbZFBEditContact == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = (ImageView) l0.N(R.id.ivProfile, rootView);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvEditProfilePhoto;
      SushiTextView tvEditProfilePhoto = (SushiTextView) l0.N(R.id.tvEditProfilePhoto, rootView);
      if (tvEditProfilePhoto == null) {
        break missingId;
      }

      id = R.id.groupEditPhoto;
      Group groupEditPhoto = (Group) l0.N(R.id.groupEditPhoto, rootView);
      if (groupEditPhoto == null) {
        break missingId;
      }

      id = R.id.etName;
      SushiTextInputField etName = (SushiTextInputField) l0.N(R.id.etName, rootView);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      SushiTextInputField etPhone = (SushiTextInputField) l0.N(R.id.etPhone, rootView);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etEmail;
      SushiTextInputField etEmail = (SushiTextInputField) l0.N(R.id.etEmail, rootView);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      SushiTextView tvDelete = (SushiTextView) l0.N(R.id.tvDelete, rootView);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvAccountDelete;
      SushiTextView tvAccountDelete = (SushiTextView) l0.N(R.id.tvAccountDelete, rootView);
      if (tvAccountDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      SushiButton btnSave = (SushiButton) l0.N(R.id.btnSave, rootView);
      if (btnSave == null) {
        break missingId;
      }

      return new FragmentZfbeditcontactdetailsBinding((ConstraintLayout) rootView, tbZFBEditContact, ivProfile, tvEditProfilePhoto, groupEditPhoto, etName, etPhone, etEmail, tvDelete, tvAccountDelete, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
