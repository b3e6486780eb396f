/*
 * Holds final references to the views of a form: two text input layouts with their edit fields, a
 * submit button, a progress indicator, an error text, images and several icon texts, all set once
 * by the constructor. Four getters return some of these fields under the layout id names other
 * code uses, so both names reach the same view objects.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class LoginFormBinding extends ViewDataBinding {

  @NonNull
  public final HPImageView logoImage;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final HPTextView errorText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final HPIconTextView helperIcon;

  @NonNull
  public final HPIconTextView visibilityIcon;

  @NonNull
  public final HPImageView badgeImage;

  @NonNull
  public final HPIconTextView errorIcon;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final HPIconTextView backIcon;

  @NonNull
  public final HPIconTextView forwardIcon;

  public LoginFormBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      HPImageView logoImage, MaterialButton submitButton,
      AppCompatImageView closeImage, TextInputEditText emailInput, TextInputEditText passwordInput,
      HPTextView errorText, CircularProgressIndicator progressIndicator, HPIconTextView helperIcon,
      HPIconTextView visibilityIcon, HPImageView badgeImage, HPIconTextView errorIcon,
      TextInputLayout emailLayout, TextInputLayout passwordLayout, HPIconTextView backIcon,
      HPIconTextView forwardIcon) {
    // Zero local fields, so ViewDataBinding reserves no observer slots. Arguments are stored as
    // given; the @NonNull annotations on the fields add no run-time check, so a null argument
    // stays null.
    super(_bindingComponent, _root, 0);
    this.logoImage = logoImage;
    this.submitButton = submitButton;
    this.closeImage = closeImage;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.progressIndicator = progressIndicator;
    this.helperIcon = helperIcon;
    this.visibilityIcon = visibilityIcon;
    this.badgeImage = badgeImage;
    this.errorIcon = errorIcon;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.backIcon = backIcon;
    this.forwardIcon = forwardIcon;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The secondaryHitv view. */
    public HPIconTextView getSecondaryHitv() {
        // Same object as visibilityIcon: the getter name and the field name differ, yet both reach
        // one view.
        return visibilityIcon;
    }

    /** The subTitleHitv view. */
    public HPIconTextView getSubTitleHitv() {
        // Returns errorIcon itself, not a copy.
        return errorIcon;
    }

    /** The titleHitv view. */
    public HPIconTextView getTitleHitv() {
        // Returns backIcon; since the field is final, every call returns the same view.
        return backIcon;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The etFssai view. */
    public TextInputEditText getEtFssai() {
        // Returns passwordInput, so text read through this getter is the text of that field.
        return passwordInput;
    }
}
