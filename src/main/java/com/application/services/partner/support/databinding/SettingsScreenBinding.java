package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Settings screen binding holding nine row text views in fixed positions, plus header, section and
 * footer text.
 */
public final class SettingsScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SushiButton actionButton;
    public final NoContentView emptyView;
    public final ScrollView scrollView;
    public final LineSeparator divider;
    public final Toolbar toolbar;
    public final SushiTextView titleText;
    public final SushiTextView subtitleText;
    public final SushiTextView sectionTitle;
    public final SushiTextView sectionSubtitle;
    public final SushiTextView firstRowText;
    public final SushiTextView secondRowText;
    public final SushiTextView thirdRowText;
    public final SushiTextView fourthRowText;
    public final SushiTextView fifthRowText;
    public final SushiTextView sixthRowText;
    public final SushiTextView seventhRowText;
    public final SushiTextView eighthRowText;
    public final SushiTextView ninthRowText;
    public final SushiTextView footerText;

    /**
     * Stores all twenty views as given. Fourteen of the arguments are SushiTextView, so their
     * order alone decides which row each one becomes.
     */
    public SettingsScreenBinding(
            ConstraintLayout root,
            SushiButton actionButton,
            NoContentView emptyView,
            ScrollView scrollView,
            LineSeparator divider,
            Toolbar toolbar,
            SushiTextView titleText,
            SushiTextView subtitleText,
            SushiTextView sectionTitle,
            SushiTextView sectionSubtitle,
            SushiTextView firstRowText,
            SushiTextView secondRowText,
            SushiTextView thirdRowText,
            SushiTextView fourthRowText,
            SushiTextView fifthRowText,
            SushiTextView sixthRowText,
            SushiTextView seventhRowText,
            SushiTextView eighthRowText,
            SushiTextView ninthRowText,
            SushiTextView footerText) {
        this.root = root;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
        this.scrollView = scrollView;
        this.divider = divider;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sectionTitle = sectionTitle;
        this.sectionSubtitle = sectionSubtitle;
        this.firstRowText = firstRowText;
        this.secondRowText = secondRowText;
        this.thirdRowText = thirdRowText;
        this.fourthRowText = fourthRowText;
        this.fifthRowText = fifthRowText;
        this.sixthRowText = sixthRowText;
        this.seventhRowText = seventhRowText;
        this.eighthRowText = eighthRowText;
        this.ninthRowText = ninthRowText;
        this.footerText = footerText;
    }

    /**
     * Returns the ConstraintLayout root, which contains the toolbar and the scroll view.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
