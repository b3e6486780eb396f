package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

/**
 * View binding of phone_input: mobile/landline radio group, country code chooser, STD code field and the number field (PhoneInputDelegate).
 */
public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup phoneInputRadio;

  @NonNull
  public final RadioButton phoneInputRadioMobile;

  @NonNull
  public final RadioButton phoneInputRadioLandline;

  @NonNull
  public final SushiTextView phoneInputCountryChooser;

  @NonNull
  public final SushiTextInputField phoneInputStdCode;

  @NonNull
  public final SushiTextInputField phoneInputField;

  private PhoneInputBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup phoneInputRadio, @NonNull RadioButton phoneInputRadioMobile, @NonNull RadioButton phoneInputRadioLandline, @NonNull SushiTextView phoneInputCountryChooser, @NonNull SushiTextInputField phoneInputStdCode, @NonNull SushiTextInputField phoneInputField) {
    this.rootView = rootView;
    this.phoneInputRadio = phoneInputRadio;
    this.phoneInputRadioMobile = phoneInputRadioMobile;
    this.phoneInputRadioLandline = phoneInputRadioLandline;
    this.phoneInputCountryChooser = phoneInputCountryChooser;
    this.phoneInputStdCode = phoneInputStdCode;
    this.phoneInputField = phoneInputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phoneInputRadio;
      RadioGroup phoneInputRadio = (RadioGroup) l0.N(R.id.phoneInputRadio, rootView);
      if (phoneInputRadio == null) {
        break missingId;
      }

      id = R.id.phoneInputRadioMobile;
      RadioButton phoneInputRadioMobile = (RadioButton) l0.N(R.id.phoneInputRadioMobile, rootView);
      if (phoneInputRadioMobile == null) {
        break missingId;
      }

      id = R.id.phoneInputRadioLandline;
      RadioButton phoneInputRadioLandline = (RadioButton) l0.N(R.id.phoneInputRadioLandline, rootView);
      if (phoneInputRadioLandline == null) {
        break missingId;
      }

      id = R.id.phoneInputCountryChooser;
      SushiTextView phoneInputCountryChooser = (SushiTextView) l0.N(R.id.phoneInputCountryChooser, rootView);
      if (phoneInputCountryChooser == null) {
        break missingId;
      }

      id = R.id.phoneInputStdCode;
      SushiTextInputField phoneInputStdCode = (SushiTextInputField) l0.N(R.id.phoneInputStdCode, rootView);
      if (phoneInputStdCode == null) {
        break missingId;
      }

      id = R.id.phoneInputField;
      SushiTextInputField phoneInputField = (SushiTextInputField) l0.N(R.id.phoneInputField, rootView);
      if (phoneInputField == null) {
        break missingId;
      }

      return new PhoneInputBinding((ConstraintLayout) rootView, phoneInputRadio, phoneInputRadioMobile, phoneInputRadioLandline, phoneInputCountryChooser, phoneInputStdCode, phoneInputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
