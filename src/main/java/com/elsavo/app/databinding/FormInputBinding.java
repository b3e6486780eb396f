/*
 * Holds final references to twenty views of one form layout: three TextInputLayouts, three
 * TextInputEditTexts, seven icon-text views, four image views, an HPTextView title, a
 * MaterialButton and a MaterialCardView. The class is abstract, and a subclass supplies every view
 * through the constructor, which assigns each field exactly once. No observable fields are
 * declared to the base class, so it tracks no change callbacks for this binding.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormInputBinding extends ViewDataBinding {
    public final HPIconTextView iconFour;
    public final HPIconTextView iconOne;
    public final HPIconTextView iconThree;
    public final HPIconTextView iconTwo;
    public final TextInputLayout firstLayout;
    public final HPIconTextView leadingIcon;
    public final MaterialButton submitButton;
    public final HPImageView bannerImage;
    public final HPImageView logoImage;
    public final HPTextView titleText;
    public final MaterialCardView cardView;
    public final HPIconTextView infoIcon;
    public final HPIconTextView trailingIcon;
    public final HPImageView avatarImage;
    public final HPImageView closeImage;
    /**
     * The three edit texts come from the seventh to ninth view arguments, but their
     * TextInputLayout fields come later, from the fourteenth to sixteenth.
     */
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final TextInputLayout secondLayout;
    public final TextInputLayout thirdLayout;

    /**
     * Parameters come in a different order from the field declarations. For example, the
     * thirteenth view argument, an HPIconTextView, becomes infoIcon, and the last four icon-text
     * arguments fill iconOne to iconFour in order. With seven HPIconTextView and four HPImageView
     * parameters, swapping two of the same type compiles silently and binds the wrong view.
     */
    public FormInputBinding(
            Object obj,
            View view,
            HPIconTextView hPIconTextView,
            HPIconTextView hPIconTextView2,
            HPImageView hPImageView,
            HPImageView hPImageView2,
            HPImageView hPImageView3,
            MaterialButton materialButton,
            TextInputEditText textInputEditText,
            TextInputEditText textInputEditText2,
            TextInputEditText textInputEditText3,
            HPTextView hPTextView,
            MaterialCardView materialCardView,
            HPImageView hPImageView4,
            HPIconTextView hPIconTextView3,
            TextInputLayout textInputLayout,
            TextInputLayout textInputLayout2,
            TextInputLayout textInputLayout3,
            HPIconTextView hPIconTextView4,
            HPIconTextView hPIconTextView5,
            HPIconTextView hPIconTextView6,
            HPIconTextView hPIconTextView7) {
        // Zero observable local fields, so nothing is registered for field-change callbacks.
        super(obj, view, 0);
        this.leadingIcon = hPIconTextView;
        this.trailingIcon = hPIconTextView2;
        this.avatarImage = hPImageView;
        this.logoImage = hPImageView2;
        this.closeImage = hPImageView3;
        this.submitButton = materialButton;
        this.firstInput = textInputEditText;
        this.secondInput = textInputEditText2;
        this.thirdInput = textInputEditText3;
        this.titleText = hPTextView;
        this.cardView = materialCardView;
        this.bannerImage = hPImageView4;
        this.infoIcon = hPIconTextView3;
        this.firstLayout = textInputLayout;
        this.secondLayout = textInputLayout2;
        this.thirdLayout = textInputLayout3;
        this.iconOne = hPIconTextView4;
        this.iconTwo = hPIconTextView5;
        this.iconThree = hPIconTextView6;
        this.iconFour = hPIconTextView7;
    }
}
