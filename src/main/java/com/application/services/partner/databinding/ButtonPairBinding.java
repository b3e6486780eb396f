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

    /**
     * Binds a layout whose root is the button itself (e.g. rating_reason_button); such a layout has
     * no secondary button, which stays null.
     */
    public static ButtonPairBinding bind(View rootView) {
        return new ButtonPairBinding((SushiButton) rootView, null);
    }

    @Override
    public final View getRoot() {
        // The first button serves as both the root and the primary action.
        return rootButton;
    }
}
