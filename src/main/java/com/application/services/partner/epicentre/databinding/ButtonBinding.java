/*
 * Pairs a ConstraintLayout with the button inside it; EpicentreActivityBinding builds one for its
 * included button layout.
 */
package com.application.services.partner.epicentre.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;

public final class ButtonBinding implements ViewBinding {
    public final SushiButton actionButton;
    public final ConstraintLayout rootLayout;

    /**
     * Both views come from the caller, which must pass the button found inside rootLayout; getRoot
     * returns rootLayout.
     */
    public ButtonBinding(final ConstraintLayout rootLayout, final SushiButton actionButton) {
        super();
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
