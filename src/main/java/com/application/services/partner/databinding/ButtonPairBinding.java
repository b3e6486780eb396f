package com.application.services.partner.databinding;

import android.view.View;

import com.zomato.sushilib.atoms.buttons.SushiButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is itself the primary button.
 */
public final class ButtonPairBinding implements ViewBinding {

    public final SushiButton rootButton;

    public final SushiButton secondaryButton;

    public ButtonPairBinding(SushiButton rootButton, SushiButton secondaryButton) {
        this.rootButton = rootButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final View getRoot() {
        // The first button serves as both the root and the primary action.
        return rootButton;
    }
}
