/*
 * Holds final references to fifteen views of one card layout: a MaterialButton, seven icon-text
 * views, a MaterialCardView, an AppCompatImageView, two ConstraintLayouts and three image views.
 * The class is abstract, so instances come from a subclass that passes every view to the
 * constructor, or from inflate, which builds one from a layout resource. Four getters return some
 * of the icon-text fields under other names.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CardActionsBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final HPIconTextView iconFive;
    public final HPIconTextView iconFour;
    public final HPIconTextView iconOne;
    public final HPIconTextView iconSeven;
    public final HPIconTextView iconSix;
    public final HPIconTextView iconThree;
    public final HPIconTextView iconTwo;
    public final MaterialCardView cardView;
    public final AppCompatImageView imageView;
    public final ConstraintLayout containerOne;
    public final ConstraintLayout containerTwo;
    public final HPImageView imageFour;
    public final HPImageView imageThree;
    public final HPImageView imageTwo;

    /**
     * Views arrive in a fixed order that differs from the field declarations. For example, the
     * seventh view argument, the first HPImageView, goes to imageTwo, and the eleventh, the
     * MaterialButton, goes to actionButton. Several arguments share a type, so swapping two of
     * them still compiles but binds the wrong view.
     */
    public CardActionsBinding(
            Object obj,
            View view,
            HPIconTextView hPIconTextView,
            AppCompatImageView appCompatImageView,
            ConstraintLayout constraintLayout,
            HPIconTextView hPIconTextView2,
            ConstraintLayout constraintLayout2,
            HPIconTextView hPIconTextView3,
            HPImageView hPImageView,
            HPIconTextView hPIconTextView4,
            HPImageView hPImageView2,
            HPIconTextView hPIconTextView5,
            MaterialButton materialButton,
            HPIconTextView hPIconTextView6,
            HPIconTextView hPIconTextView7,
            HPImageView hPImageView3,
            MaterialCardView materialCardView) {
        // A local field count of 0 means the base class reserves no slots for observable objects,
        // so no change callbacks are registered for this binding.
        super(obj, view, 0);
        this.iconOne = hPIconTextView;
        this.imageView = appCompatImageView;
        this.containerOne = constraintLayout;
        this.iconTwo = hPIconTextView2;
        this.containerTwo = constraintLayout2;
        this.iconThree = hPIconTextView3;
        this.imageTwo = hPImageView;
        this.iconFour = hPIconTextView4;
        this.imageThree = hPImageView2;
        this.iconFive = hPIconTextView5;
        this.actionButton = materialButton;
        this.iconSix = hPIconTextView6;
        this.iconSeven = hPIconTextView7;
        this.imageFour = hPImageView3;
        this.cardView = materialCardView;
    }

    /**
     * Inflates activity_hp_zpl_device and binds it with the default binding component.
     */
    public static CardActionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The base class inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding built for that layout as this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.activity_hp_zpl_device, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The addressHitv view. */
    public HPIconTextView getAddressHitv() {
        // Returns the same object as iconOne, so a change made through either name affects the
        // same view.
        return iconOne;
    }

    /** The locationHitv view. */
    public HPIconTextView getLocationHitv() {
        // Returns iconFour, which the constructor takes from its eighth view argument.
        return iconFour;
    }

    /** The numberHitv view. */
    public HPIconTextView getNumberHitv() {
        // Returns iconFive, the tenth view argument.
        return iconFive;
    }

    /** The userHitv view. */
    public HPIconTextView getUserHitv() {
        // iconTwo, iconThree and iconSix have no getter like this one.
        return iconSeven;
    }
}
