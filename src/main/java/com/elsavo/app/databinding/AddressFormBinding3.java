package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Holds the views of an address form: six text inputs, a save switch, submit button, scroll view
 * and five icons.
 */
public abstract class AddressFormBinding3 extends ViewDataBinding {
  @NonNull
  public final TextInputEditText landmarkInput;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HPIconTextView infoIcon;

  @NonNull
  public final HPIconTextView closeIcon;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final HPIconTextView firstIcon;

  @NonNull
  public final HPIconTextView thirdIcon;

  @NonNull
  public final HPIconTextView fourthIcon;

  @NonNull
  public final TextInputEditText pincodeInput;

  @NonNull
  public final HPIconTextView secondIcon;

  @NonNull
  public final LinearLayoutCompat formContainer;

  @NonNull
  public final HPIconTextView fifthIcon;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final HPImageView backImage;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final SwitchCompat saveSwitch;

  /**
   * Twenty views arrive in this order; many share TextInputEditText or HPIconTextView types, so a
   * misordered call still compiles and fills the wrong fields.
   */
  public AddressFormBinding3(Object _bindingComponent, View _root,
      HPImageView backImage, TextInputEditText emailInput, TextInputLayout emailLayout,
      LinearLayoutCompat formContainer, MaterialButton submitButton, HPIconTextView infoIcon,
      ConstraintLayout contentLayout, HPIconTextView closeIcon, TextInputEditText nameInput,
      TextInputEditText phoneInput, HPIconTextView firstIcon, HPIconTextView secondIcon,
      HPIconTextView thirdIcon, NestedScrollView scrollView, SwitchCompat saveSwitch,
      HPIconTextView fourthIcon, HPIconTextView fifthIcon, TextInputEditText landmarkInput,
      TextInputEditText pincodeInput, TextInputEditText addressInput) {
    // Zero means no observable fields are registered.
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.emailInput = emailInput;
    // emailLayout is the TextInputLayout wrapping the email input; it is the only input layout
    // held here.
    this.emailLayout = emailLayout;
    this.formContainer = formContainer;
    this.submitButton = submitButton;
    this.infoIcon = infoIcon;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.scrollView = scrollView;
    // saveSwitch is the one toggle on the form.
    this.saveSwitch = saveSwitch;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.landmarkInput = landmarkInput;
    this.pincodeInput = pincodeInput;
    this.addressInput = addressInput;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The backHiv view. */
    public HPImageView getBackHiv() {
        return backImage;
    }

    /** The headerHitv view. */
    public HPIconTextView getHeaderHitv() {
        return infoIcon;
    }

    /** The userEmailTiet view. */
    public TextInputEditText getUserEmailTiet() {
        return landmarkInput;
    }

    /** The userNameTiet view. */
    public TextInputEditText getUserNameTiet() {
        return pincodeInput;
    }

    /**
     * Inflates fragment_hp_edit_profile (bound by AccountDetailsBinding) with the default binding
     * component.
     */
    public static AddressFormBinding3 inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_edit_profile, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // The edit-profile screen's readers name these views by their role; each getter returns the
    // field of that view.

    /** The save_name_hitv, the name's save button view. */
    public HPIconTextView getUserNameError() {
        return secondIcon;
    }

    /** The save_name_hitv view. */
    public HPIconTextView getNameEditButton() {
        return secondIcon;
    }

    /** The save_name_hitv view. */
    public HPIconTextView getLoadingView() {
        return secondIcon;
    }

    /** The save_email_hitv, the email's save button view. */
    public HPIconTextView getEmailError() {
        return firstIcon;
    }

    /** The save_email_hitv view. */
    public HPIconTextView getEmailEditButton() {
        return firstIcon;
    }

    /** The save_email_hitv view. */
    public HPIconTextView getErrorView() {
        return firstIcon;
    }

    /** The save_pan_hitv, the PAN action view. */
    public HPIconTextView getSecondaryClickView() {
        return thirdIcon;
    }

    /** The save_pan_hitv view. */
    public HPIconTextView getVerifyStatus() {
        return thirdIcon;
    }

    /** The switch_consent, the GST consent toggle view. */
    public SwitchCompat getSwitchInput() {
        return saveSwitch;
    }

    /** The switch_consent view. */
    public SwitchCompat getPreferenceToggle() {
        return saveSwitch;
    }

    /** The user_email_tiet view. */
    public TextInputEditText getEmailField() {
        return landmarkInput;
    }

    /** The user_name_tiet view. */
    public TextInputEditText getNameField() {
        return pincodeInput;
    }

    /** The pan_tiet view. */
    public TextInputEditText getPanText() {
        return phoneInput;
    }

    /** The legal_entity_tiet view. */
    public TextInputEditText getLegalNameText() {
        return nameInput;
    }

    /** The tv_gst_consent_label view. */
    public HPIconTextView getHeadingText() {
        return fifthIcon;
    }

    /** The tv_consent_description view. */
    public HPIconTextView getSubHeadingText() {
        return fourthIcon;
    }
}
