/*
 * Holds the views of a form row: title and subtitle texts, a text input inside its layout, several
 * icon texts, an image, a footer area and a divider, all received in fixed order. Two getters give
 * OTP-related names to two of the icon-text fields. The superclass is told there are 0 observable
 * fields, so the row is a holder of views with no bound data.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class FormFieldsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final HPImageView imageView;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout contentLayout;
    public final HPIconTextView iconText;
    public final HPTextView titleText;
    public final HPTextView subtitleText;
    public final HPIconTextView actionIcon;
    public final TextInputEditText inputEditText;
    public final HPTextInputLayout inputLayout;
    public final HPIconTextView clearIcon;
    public final HPIconTextView footerIcon;
    public final ConstraintLayout footerLayout;
    public final View divider;

    static {
        // Assigned in this block rather than at its declaration, DEFAULT_VALUE is not a
        // compile-time constant, so callers read 0 at run time.
        DEFAULT_VALUE = 0;
    }

    public FormFieldsBinding(Object _bindingComponent, View _root, HPImageView imageView, ConstraintLayout containerLayout, ConstraintLayout contentLayout, HPIconTextView iconText, HPTextView titleText, HPTextView subtitleText, HPIconTextView actionIcon, TextInputEditText inputEditText, HPTextInputLayout inputLayout, HPIconTextView clearIcon, HPIconTextView footerIcon, ConstraintLayout footerLayout, View divider) {
        // 0 observable local fields: nothing here triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.iconText = iconText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.clearIcon = clearIcon;
        this.footerIcon = footerIcon;
        this.footerLayout = footerLayout;
        this.divider = divider;
    }

    // pop_up_hp_verify_otp's views under their layout ids (see OtpBottomSheetBinding's slots).

    /** The otpErrorHitv view. */
    public HPIconTextView getOtpErrorHitv() {
        // The OTP error text is the actionIcon field, so changing either name changes the same
        // view.
        return actionIcon;
    }

    /** The otpTimerHiet view. */
    public HPIconTextView getOtpTimerHiet() {
        // otpTimerHiet resolves to footerIcon, the eleventh view argument, which is separate from
        // the footerLayout field.
        return footerIcon;
    }
}
