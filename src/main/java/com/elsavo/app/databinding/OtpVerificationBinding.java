/*
 * Holds final references to the views of an OTP entry screen, set once by a subclass through the
 * constructor: a back icon, two check boxes, icon texts, a Material button, an HPButton and a
 * Pinview. The getters below give role-based names to some of these fields. Several names lead to
 * the same view, so code using different getters still acts on one widget.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.utility.Pinview;

/**
 * The class is abstract, so only a subclass can construct it and supply the views.
 */
public abstract class OtpVerificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final MaterialCheckBox firstCheckBox;

  @NonNull
  public final MaterialCheckBox secondCheckBox;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final HPIconTextView firstIcon;

  @NonNull
  public final HPIconTextView secondIcon;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final HPIconTextView thirdIcon;

  @NonNull
  public final Pinview otpInput;

  @NonNull
  public final HPButton resendButton;

  @NonNull
  public final HPIconTextView optionIconOne;

  @NonNull
  public final HPIconTextView optionIconTwo;

  @NonNull
  public final HPIconTextView optionIconThree;

  @NonNull
  public final HPIconTextView optionIconFour;

  @NonNull
  public final HPIconTextView optionIconFive;

  public OtpVerificationBinding(Object _bindingComponent, View _root,
      AppCompatImageView backIcon, MaterialCheckBox firstCheckBox, MaterialCheckBox secondCheckBox,
      ConstraintLayout containerLayout, HPIconTextView firstIcon, HPIconTextView secondIcon,
      MaterialButton submitButton, HPIconTextView thirdIcon, Pinview otpInput,
      HPButton resendButton, HPIconTextView optionIconOne, HPIconTextView optionIconTwo,
      HPIconTextView optionIconThree, HPIconTextView optionIconFour,
      HPIconTextView optionIconFive) {
    // With zero observed fields, the base class keeps no change listeners.
    super(_bindingComponent, _root, 0);
    this.backIcon = backIcon;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.containerLayout = containerLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.submitButton = submitButton;
    this.thirdIcon = thirdIcon;
    this.otpInput = otpInput;
    this.resendButton = resendButton;
    this.optionIconOne = optionIconOne;
    this.optionIconTwo = optionIconTwo;
    this.optionIconThree = optionIconThree;
    this.optionIconFour = optionIconFour;
    this.optionIconFive = optionIconFive;
  }

  // Readers name these views by their layout ids (fragment_credit_activation); each getter returns
  // the field of that view.

  /** The otp_pv view. */
  public Pinview getPinview() {
    // getPinview and getOtpView return the same instance, so the entered code read through either
    // is identical.
    return otpInput;
  }

  /** The otp_pv view. */
  public Pinview getOtpView() {
    return otpInput;
  }

  /** The error_hitv view. */
  public HPIconTextView getErrorHitv() {
    // The error_hitv view is held in the secondIcon field.
    return secondIcon;
  }

  /** The resend_otp_cta_hitv view. */
  public HPIconTextView getResendOtpCtaHitv() {
    // The resend-labelled getter maps to optionIconOne, not to the resendButton field.
    return optionIconOne;
  }

  /** The timer_hitv view. */
  public HPIconTextView getTimerHitv() {
    // optionIconThree carries the timer role, while optionIconTwo and optionIconFive back the two
    // check box texts.
    return optionIconThree;
  }

  /** The terms_hitv view, the text beside the first check box (cb_terms). */
  public HPIconTextView getFirstTncText() {
    return optionIconTwo;
  }

  /** The whatsapp_hitv view, the text beside the second check box (cb_whatsapp). */
  public HPIconTextView getSecondTncText() {
    return optionIconFive;
  }

  /** The proceed_hpb view. */
  public HPButton getVerifyButton() {
    // Callers that need the button of the proceed role use this getter; it returns the HPButton
    // stored in the resendButton field.
    return resendButton;
  }
}
