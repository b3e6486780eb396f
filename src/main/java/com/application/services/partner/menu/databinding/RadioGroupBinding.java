/*
 * Pairs a root ConstraintLayout with one RadioGroup that the caller passes in directly; getRoot
 * returns that root.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioGroupBinding implements ViewBinding {
    public final RadioGroup radioGroup;
    public final ConstraintLayout rootView;

    public RadioGroupBinding(final ConstraintLayout rootView, final RadioGroup radioGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
