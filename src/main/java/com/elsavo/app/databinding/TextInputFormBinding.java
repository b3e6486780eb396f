/*
 * Holds typed references to the sixteen views of a change password layout, among them three
 * HPTextInputLayout wrappers and three TextInputEditText fields, and builds that layout through
 * the data binding library. Four getters return leadingIcon, formContainer, helperIcon and
 * submitIcon under names taken from layout ids. Each returns the stored field, so both names reach
 * the same view.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

public abstract class TextInputFormBinding extends ViewDataBinding {
  public final HPImageView leadingIcon;
  public final HPIconTextView clearIcon;
  /**
   * getText on a TextInputEditText returns an Editable that may be empty; the field itself is
   * fixed once the constructor runs.
   */
  public final TextInputEditText emailInput;
  public final HPTextInputLayout emailLayout;
  public final ConstraintLayout formContainer;
  public final HPIconTextView passwordIcon;
  public final HPIconTextView helperIcon;
  public final HPIconTextView trailingIcon;
  public final TextInputEditText nameInput;
  public final HPTextInputLayout nameLayout;
  public final HPIconTextView nameIcon;
  public final TextInputEditText phoneInput;
  public final HPTextInputLayout phoneLayout;
  public final LinearLayoutCompat phoneGroup;
  public final HPIconTextView submitIcon;
  /**
   * Typed only as View, so subclass methods need a cast.
   */
  public final View divider;
  public TextInputFormBinding(Object object, View root,HPImageView leadingIcon, HPIconTextView clearIcon, TextInputEditText emailInput, HPTextInputLayout emailLayout, ConstraintLayout formContainer, HPIconTextView passwordIcon, HPIconTextView helperIcon, HPIconTextView trailingIcon, TextInputEditText nameInput, HPTextInputLayout nameLayout, HPIconTextView nameIcon, TextInputEditText phoneInput, HPTextInputLayout phoneLayout, LinearLayoutCompat phoneGroup, HPIconTextView submitIcon, View divider) {
    // Passes 0 observed local fields; no data here is watched through the base class.
    super(object, root, 0);
    this.leadingIcon = leadingIcon;
    this.clearIcon = clearIcon;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.formContainer = formContainer;
    this.passwordIcon = passwordIcon;
    this.helperIcon = helperIcon;
    this.trailingIcon = trailingIcon;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.nameIcon = nameIcon;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.phoneGroup = phoneGroup;
    this.submitIcon = submitIcon;
    this.divider = divider;
  }

    /**
     * Inflates fragment_hp_change_password and binds it with the default binding component.
     */
    public static TextInputFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the caller attaches
        // the returned view.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_change_password, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The backHiv view. */
    public HPImageView getBackHiv() {
        // Returns an HPImageView, matching the type of leadingIcon rather than the icon text type
        // of most fields.
        return leadingIcon;
    }

    /** The ctaCl view. */
    public ConstraintLayout getCtaCl() {
        // Typed as ConstraintLayout, so callers get the container itself and can change its
        // children or constraints.
        return formContainer;
    }

    /** The headerHitv view. */
    public HPIconTextView getHeaderHitv() {
        // Returns helperIcon, so text set through this name appears in that one view.
        return helperIcon;
    }

    /** The passwordRequirementHitv view. */
    public HPIconTextView getPasswordRequirementHitv() {
        // Returns submitIcon; anything written through this getter goes into the submitIcon view.
        return submitIcon;
    }
}
