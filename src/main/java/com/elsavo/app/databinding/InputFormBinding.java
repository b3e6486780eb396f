/*
 * Holds three views for a form, two TextInputEditText inputs and an HPImageView, that a subclass
 * casts out of an inflated layout and passes in. None of them is observed for changes.
 */
package com.elsavo.app.databinding;

public abstract class InputFormBinding extends androidx.databinding.ViewDataBinding {
    public InputFormBinding(Object _bindingComponent, android.view.View _root
        , com.google.android.material.textfield.TextInputEditText primaryInput
        , com.elsavo.app.hpuikit.atom.HPImageView iconView
        , com.google.android.material.textfield.TextInputEditText secondaryInput
    ) {
        // Passes 0 observable fields to ViewDataBinding, the same value as LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.primaryInput = primaryInput;
        this.iconView = iconView;
        this.secondaryInput = secondaryInput;
    }
    public static final int LOCAL_FIELD_COUNT = 0;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText primaryInput;
    @androidx.annotation.NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView iconView;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText secondaryInput;
}
