/*
 * Gives typed access to the views of a form with two text inputs and their layouts, six icon
 * texts, an image, a grid and a submit button. The views arrive through the constructor and are
 * read through public fields or through getters named after layout ids. Several getters return the
 * same view: four of them return the second edit text, so code written against any of those names
 * reaches one widget.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

public abstract class AddressFormBinding5 extends ViewDataBinding {
    public final HPIconTextView addIconTextView;
    public final HPIconTextView backIconTextView;
    public final HPIconTextView closeIconTextView;
    public final HPIconTextView editIconTextView;
    public final TextInputEditText firstInputEdit;
    public final HPTextInputLayout firstInputLayout;
    public final GridLayout gridLayout;
    public final HPImageView imageView;
    public final HPIconTextView iconTextView;
    public final HPIconTextView removeIconTextView;
    public final TextInputEditText secondInputEdit;
    public final HPTextInputLayout secondInputLayout;
    public final MaterialButton submitButton;

    /**
     * The parameters come in a different order from the field declarations, and each of the
     * thirteen views is stored in exactly one field. Swapping two same-typed arguments, such as
     * two of the six icon texts, would compile but bind the wrong view. The zero tells
     * ViewDataBinding that it observes no local fields.
     */
    public AddressFormBinding5(Object obj, View view, HPImageView hPImageView, HPIconTextView hPIconTextView, HPIconTextView hPIconTextView2, HPIconTextView hPIconTextView3, HPIconTextView hPIconTextView4, HPIconTextView hPIconTextView5, HPTextInputLayout hPTextInputLayout, TextInputEditText textInputEditText, GridLayout gridLayout2, HPIconTextView hPIconTextView6, HPTextInputLayout hPTextInputLayout2, TextInputEditText textInputEditText2, MaterialButton materialButton) {
        super(obj, view, 0);
        this.imageView = hPImageView;
        this.backIconTextView = hPIconTextView;
        this.closeIconTextView = hPIconTextView2;
        this.addIconTextView = hPIconTextView3;
        this.removeIconTextView = hPIconTextView4;
        this.editIconTextView = hPIconTextView5;
        this.firstInputLayout = hPTextInputLayout;
        this.firstInputEdit = textInputEditText;
        this.gridLayout = gridLayout2;
        this.iconTextView = hPIconTextView6;
        this.secondInputLayout = hPTextInputLayout2;
        this.secondInputEdit = textInputEditText2;
        this.submitButton = materialButton;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The confirmPasswordErrorHitv view. */
    public HPIconTextView getConfirmPasswordErrorHitv() {
        // The confirm-password error view is held in editIconTextView, which is filled from the
        // fifth icon text argument.
        return editIconTextView;
    }

    /** The confirmPasswordHtil view. */
    public HPTextInputLayout getConfirmPasswordHtil() {
        // The confirm-password layout is the first input layout, while getPasswordHtil returns the
        // second, so the password views use the second pair and the confirm views use the first.
        return firstInputLayout;
    }

    /** The passwordHtil view (password_htil). */
    public HPTextInputLayout getPasswordHtil() {
        return secondInputLayout;
    }

    /** The passwordErrorHitv view (password_error_hitv). */
    public HPIconTextView getPasswordErrorHitv() {
        return iconTextView;
    }

    /** The new password's edit text (password_tiet), under the names its readers use. */
    public TextInputEditText getPasswordInputEdit() {
        return secondInputEdit;
    }

    /** See {@link #getPasswordInputEdit()}. */
    public TextInputEditText getPasswordEditText() {
        return secondInputEdit;
    }

    /** See {@link #getPasswordInputEdit()}. */
    public TextInputEditText getPasswordEdit() {
        return secondInputEdit;
    }

    /** See {@link #getPasswordInputEdit()}. */
    public TextInputEditText getNewPasswordField() {
        return secondInputEdit;
    }
}
