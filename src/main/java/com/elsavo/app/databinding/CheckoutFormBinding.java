/*
 * Holds the views of a form: name and phone inputs, address and suggestion lists, save and cancel
 * buttons, a card, two layouts, and several images and icon texts, all received through the
 * constructor. Three getters return views under layout-id names, and each reads a field with a
 * different name. The 0 passed to the superclass means the binding tracks no observable fields and
 * only carries views.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class CheckoutFormBinding extends ViewDataBinding {
    public final HPImageView imageView;
    public final HPImageView secondImage;
    public final LinearLayoutCompat linearContainer;
    public final ConstraintLayout container;
    public final MaterialCardView cardView;
    public final HPImageView iconImage;
    public final TextInputEditText nameInput;
    public final TextInputEditText phoneInput;
    public final RecyclerView addressList;
    public final HPIconTextView titleIcon;
    public final HPImageView bannerImage;
    public final RecyclerView suggestionList;
    public final HPIconTextView helpIcon;
    public final HPImageView closeImage;
    public final MaterialButton saveButton;
    public final MaterialButton cancelButton;
    public final HPImageView locationImage;
    public final HPIconTextView locationIcon;

    public CheckoutFormBinding(Object _bindingComponent, View _root, HPImageView imageView, HPImageView secondImage, LinearLayoutCompat linearContainer, ConstraintLayout container, MaterialCardView cardView, HPImageView iconImage, TextInputEditText nameInput, TextInputEditText phoneInput, RecyclerView addressList, HPIconTextView titleIcon, HPImageView bannerImage, RecyclerView suggestionList, HPIconTextView helpIcon, HPImageView closeImage, MaterialButton saveButton, MaterialButton cancelButton, HPImageView locationImage, HPIconTextView locationIcon) {
        // Eighteen views follow the component and root, and callers must pass them in this exact
        // order. Many share a type: six HPImageView, three HPIconTextView, two RecyclerView, two
        // MaterialButton and two TextInputEditText. Swapping two views of the same type still
        // compiles, but every later read then reaches the wrong view.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.secondImage = secondImage;
        this.linearContainer = linearContainer;
        this.container = container;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addressList = addressList;
        this.titleIcon = titleIcon;
        this.bannerImage = bannerImage;
        this.suggestionList = suggestionList;
        this.helpIcon = helpIcon;
        this.closeImage = closeImage;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.locationImage = locationImage;
        this.locationIcon = locationIcon;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The headerHitv view. */
    public HPIconTextView getHeaderHitv() {
        // headerHitv is the titleIcon field, so both names reach one view.
        return titleIcon;
    }

    /** The headerImage view. */
    public HPImageView getHeaderImage() {
        // headerImage is bannerImage, not imageView or iconImage, although all three are
        // HPImageView.
        return bannerImage;
    }

    /** The subHeaderHitv view. */
    public HPIconTextView getSubHeaderHitv() {
        // subHeaderHitv maps to locationIcon, the last constructor argument.
        return locationIcon;
    }
}
