/*
 * Holds a ConstraintLayout form with five text input fields, a button, a group, an error view, a
 * progress bar and a footer text, all fixed at construction. Apart from getRoot, every getter
 * returns an existing final field under another name, so each getter and its field are one view;
 * for example, getCityInput returns emailInput.
 */
package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

public final class TextInputFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SushiButton actionButton;
    public final SushiTextInputField nameInput;
    public final SushiTextInputField emailInput;
    public final View divider;
    public final Group formGroup;
    public final NoContentView emptyView;
    public final SushiTextInputField phoneInput;
    public final SushiTextInputField addressInput;
    public final ProgressBar progressBar;
    public final SushiTextInputField notesInput;
    public final View bottomDivider;
    public final SushiTextView footerText;

    /**
     * Stores every argument unchanged and without checks; five of the arguments are
     * SushiTextInputField, so only their order tells them apart.
     */
    public TextInputFormBinding(
            ConstraintLayout root,
            SushiButton actionButton,
            SushiTextInputField nameInput,
            SushiTextInputField emailInput,
            View divider,
            Group formGroup,
            NoContentView emptyView,
            SushiTextInputField phoneInput,
            SushiTextInputField addressInput,
            ProgressBar progressBar,
            SushiTextInputField notesInput,
            View bottomDivider,
            SushiTextView footerText) {
        this.root = root;
        this.actionButton = actionButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.divider = divider;
        this.formGroup = formGroup;
        this.emptyView = emptyView;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.progressBar = progressBar;
        this.notesInput = notesInput;
        this.bottomDivider = bottomDivider;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    // The address form (fragment_address_input) passes its views in constructor order: address,
    // city, city tap area, content group, error view, phone, pincode, progress, state, state tap
    // area, title. These getters give them under the names that form reads.

    public SushiTextInputField getCityInput() {
        // Example: in the address form's order the city view comes right after the address view,
        // which places it in emailInput, the field returned here.
        return emailInput;
    }

    public View getCityDummyView() {
        return divider;
    }

    public Group getContentGroup() {
        return formGroup;
    }

    public NoContentView getNoContentView() {
        return emptyView;
    }

    public SushiTextInputField getPincodeInput() {
        // The pincode view falls where addressInput is stored, so addressInput holds the pincode
        // and not the address; the address sits in nameInput.
        return addressInput;
    }

    public SushiTextInputField getStateInput() {
        // The state view falls where notesInput is stored.
        return notesInput;
    }

    public View getStateDummyView() {
        return bottomDivider;
    }

    public SushiTextView getTitle() {
        return footerText;
    }
}
