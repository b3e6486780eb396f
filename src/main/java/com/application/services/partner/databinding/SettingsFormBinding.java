/*
 * Holds the views of a settings form whose root is a ScrollView: a toolbar, three text input
 * fields, three switches, a progress bar, a MotionLayout, several buttons and six text views, each
 * in a final field typed as the view it holds. The constructor stores each argument in the field
 * of its name, and getRoot returns the ScrollView.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.SwitchButton;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

public final class SettingsFormBinding implements ViewBinding {
    public final ScrollView scrollRoot;
    public final ZButton actionButton;
    public final SwitchButton switchEnabled;
    public final SwitchButton switchVisible;
    public final SwitchButton switchExtra;
    public final ProgressBar progressBar;
    public final SushiButton saveButton;
    public final SushiButton primaryButton;
    public final SushiButton secondaryButton;
    public final SushiTextView headerText;
    public final SushiTextView titleText;
    public final SushiButton confirmButton;
    public final SushiButton cancelButton;
    public final MotionLayout motionLayout;
    /**
     * labelOne to labelFive are passed in that order, right after titleText.
     */
    public final SushiTextView labelOne;
    public final SushiTextView labelTwo;
    public final SushiTextView labelThree;
    public final SushiTextView labelFour;
    public final SushiTextView labelFive;
    public final Toolbar toolbar;
    public final SushiTextInputField nameField;
    public final SushiTextInputField emailField;
    public final SushiTextInputField phoneField;

    @Override
    public View getRoot() {
        // scrollRoot serves as the root, because ViewBinding.getRoot returns the outermost view of
        // the binding.
        return scrollRoot;
    }

    /**
     * Arguments are positional and follow a different order from the field declarations. For
     * example, headerText comes second, the three input fields follow the toolbar, and switchExtra
     * comes last, after the five labels. Neighbouring arguments of the same type, such as
     * nameField and emailField or confirmButton and cancelButton, can be swapped without a compile
     * error.
     */
    public SettingsFormBinding(ScrollView scrollRoot, SushiTextView headerText, SushiButton saveButton, ZButton actionButton, SushiButton primaryButton, SushiButton secondaryButton, Toolbar toolbar, SushiTextInputField nameField, SushiTextInputField emailField, SushiTextInputField phoneField, MotionLayout motionLayout, SwitchButton switchEnabled, SwitchButton switchVisible, ProgressBar progressBar, SushiButton confirmButton, SushiButton cancelButton, SushiTextView titleText, SushiTextView labelOne, SushiTextView labelTwo, SushiTextView labelThree, SushiTextView labelFour, SushiTextView labelFive, SwitchButton switchExtra) {
        this.scrollRoot = scrollRoot;
        this.headerText = headerText;
        this.saveButton = saveButton;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.motionLayout = motionLayout;
        this.switchEnabled = switchEnabled;
        this.switchVisible = switchVisible;
        this.progressBar = progressBar;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.switchExtra = switchExtra;
    }

}
