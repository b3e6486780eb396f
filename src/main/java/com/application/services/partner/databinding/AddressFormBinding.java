package com.application.services.partner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Fourteen views are marked non-null; the five SushiTextView fields have no annotation, so callers
 * should check them for null.
 */
public final class AddressFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZButton submitButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final LinearLayout ctaContainer;

    @NonNull
    public final NoContentView noContentView;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor accepts null for this and the next four text fields.
     */
    public final SushiTextView headingText;

    public final SushiTextView subheadingText;

    public final SushiTextView labelText;

    public final SushiTextView valueText;

    public final SushiTextView hintText;

    /**
     * Takes all views by position; several arguments share a type (four ConstraintLayouts, two
     * TextInputEditTexts, two ImageViews, five SushiTextViews), so swapped arguments still
     * compile.
     */
    public AddressFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ZButton submitButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout formLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText phoneInput,
            @NonNull ImageView locationIcon,
            @NonNull ImageView arrowIcon,
            @NonNull LinearLayout ctaContainer,
            @NonNull NoContentView noContentView,
            @NonNull FrameLayout progressContainer,
            @NonNull NestedScrollView scrollView,
            @NonNull Toolbar toolbar,
            SushiTextView headingText,
            SushiTextView subheadingText,
            SushiTextView labelText,
            SushiTextView valueText,
            SushiTextView hintText) {
        // The fields keep the references as passed, with no null checks, even for the @NonNull
        // ones.
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.formLayout = formLayout;
        this.footerLayout = footerLayout;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.locationIcon = locationIcon;
        this.arrowIcon = arrowIcon;
        this.ctaContainer = ctaContainer;
        this.noContentView = noContentView;
        this.progressContainer = progressContainer;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.headingText = headingText;
        this.subheadingText = subheadingText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
