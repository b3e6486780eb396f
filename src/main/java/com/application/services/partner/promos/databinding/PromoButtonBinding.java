/*
 * Wraps a layout that is a single button, so the button passed to the constructor is also the view
 * getRoot returns.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;

public final class PromoButtonBinding implements ViewBinding {
    public final SushiButton rootLayout;

    public PromoButtonBinding(SushiButton rootLayout) {
        super();
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
