package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of fragment_zfbaddentity: toolbar, heading, the phone input (country code, flag and number) or the email input, the OTP button and the loader of the add phone/email screen.
 */
public final class FragmentZfbaddentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final Toolbar tbZFBAddEntity;
  @NonNull
  public final SushiTextView tvEnterPhone;
  @NonNull
  public final ConstraintLayout clPhoneInput;
  @NonNull
  public final SushiTextView tvIsdCode;
  @NonNull
  public final ImageView ivCountryFlag;
  @NonNull
  public final ImageView ivDownArrow;
  @NonNull
  public final TextInputLayout etlPhone;
  @NonNull
  public final TextInputEditText etPhone;
  @NonNull
  public final ConstraintLayout clEmailInput;
  @NonNull
  public final TextInputEditText etEmail;
  @NonNull
  public final SushiButton btnOTP;
  @NonNull
  public final ProgressBar pbLoading;
  private FragmentZfbaddentityBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar tbZFBAddEntity, @NonNull SushiTextView tvEnterPhone, @NonNull ConstraintLayout clPhoneInput, @NonNull SushiTextView tvIsdCode, @NonNull ImageView ivCountryFlag, @NonNull ImageView ivDownArrow, @NonNull TextInputLayout etlPhone, @NonNull TextInputEditText etPhone, @NonNull ConstraintLayout clEmailInput, @NonNull TextInputEditText etEmail, @NonNull SushiButton btnOTP, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.tbZFBAddEntity = tbZFBAddEntity;
    this.tvEnterPhone = tvEnterPhone;
    this.clPhoneInput = clPhoneInput;
    this.tvIsdCode = tvIsdCode;
    this.ivCountryFlag = ivCountryFlag;
    this.ivDownArrow = ivDownArrow;
    this.etlPhone = etlPhone;
    this.etPhone = etPhone;
    this.clEmailInput = clEmailInput;
    this.etEmail = etEmail;
    this.btnOTP = btnOTP;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZfbaddentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZfbaddentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zfbaddentity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZfbaddentityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tbZFBAddEntity;
      Toolbar tbZFBAddEntity = (Toolbar) l0.N(R.id.tbZFBAddEntity, rootView);
      if (tbZFBAddEntity == null) {
        break missingId;
      }

      id = R.id.tvEnterPhone;
      SushiTextView tvEnterPhone = (SushiTextView) l0.N(R.id.tvEnterPhone, rootView);
      if (tvEnterPhone == null) {
        break missingId;
      }

      id = R.id.clPhoneInput;
      ConstraintLayout clPhoneInput = (ConstraintLayout) l0.N(R.id.clPhoneInput, rootView);
      if (clPhoneInput == null) {
        break missingId;
      }

      id = R.id.tvIsdCode;
      SushiTextView tvIsdCode = (SushiTextView) l0.N(R.id.tvIsdCode, rootView);
      if (tvIsdCode == null) {
        break missingId;
      }

      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = (ImageView) l0.N(R.id.ivCountryFlag, rootView);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.ivDownArrow;
      ImageView ivDownArrow = (ImageView) l0.N(R.id.ivDownArrow, rootView);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.etlPhone;
      TextInputLayout etlPhone = (TextInputLayout) l0.N(R.id.etlPhone, rootView);
      if (etlPhone == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = (TextInputEditText) l0.N(R.id.etPhone, rootView);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.clEmailInput;
      ConstraintLayout clEmailInput = (ConstraintLayout) l0.N(R.id.clEmailInput, rootView);
      if (clEmailInput == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = (TextInputEditText) l0.N(R.id.etEmail, rootView);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.btnOTP;
      SushiButton btnOTP = (SushiButton) l0.N(R.id.btnOTP, rootView);
      if (btnOTP == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) l0.N(R.id.pbLoading, rootView);
      if (pbLoading == null) {
        break missingId;
      }

      return new FragmentZfbaddentityBinding((ConstraintLayout) rootView, tbZFBAddEntity, tvEnterPhone, clPhoneInput, tvIsdCode, ivCountryFlag, ivDownArrow, etlPhone, etPhone, clEmailInput, etEmail, btnOTP, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
