/*
 * Holds the views of one of two bottom-sheet layouts in final fields, so callers can use them
 * without looking them up again. The first constructor, which bind fills, takes the schedule-off
 * sheet: two buttons, two date selectors wrapped as OptionItemBinding, a radio group, a progress
 * bar and texts. The second takes a form with a ZButton, three text input fields, a group, a
 * circle image and a toolbar. Both layouts share the same field slots, so a field's real type
 * depends on which constructor built the object, and the typed getters cast those fields back to
 * the schedule-off types.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.RadioGroupWithTextLeft;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

public final class BottomSheetFormBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final SushiButton primaryButton;
    public final SushiTextView subtitleText;
    public final SushiTextView titleText;
    /**
     * Typed as ViewGroup because it holds the radio group of reasons (first constructor) or a
     * Toolbar (second).
     */
    public final ViewGroup toolbar;
    public final ViewGroup frameContainer;
    public final View avatarView;
    public final View footerView;
    /**
     * Typed as View because the first constructor stores the proceed button here and the second a
     * text input field.
     */
    public final View emailField;
    public final View statusIndicator;
    public final View groupView;
    /**
     * confirmField and passwordField are Objects because they hold an OptionItemBinding for a date
     * selector (first constructor) or a SushiTextInputField (second).
     */
    public final Object confirmField;
    public final Object passwordField;

    /**
     * Argument order is not field order. From bind, the twelve views go in turn to primaryButton,
     * emailField, passwordField, confirmField, groupView, avatarView, frameContainer, titleText,
     * statusIndicator, toolbar, footerView and subtitleText.
     */
    public BottomSheetFormBinding(ConstraintLayout rootLayout, SushiButton primaryButton, SushiButton emailField, OptionItemBinding passwordField, OptionItemBinding confirmField, View groupView, View avatarView, ConstraintLayout frameContainer, SushiTextView titleText, ProgressBar statusIndicator, RadioGroupWithTextLeft toolbar, ConstraintLayout footerView, SushiTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.groupView = groupView;
        this.avatarView = avatarView;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.statusIndicator = statusIndicator;
        this.toolbar = toolbar;
        this.footerView = footerView;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Fills the same fields for the form layout, with the separator in statusIndicator. On such an
     * object the casts in getBtnProceed, getDateSelectorEnd, getDateSelectorStart and getRgReasons
     * throw ClassCastException.
     */
    public BottomSheetFormBinding(ConstraintLayout rootLayout, ZButton primaryButton, SushiTextInputField emailField, SushiTextInputField passwordField, SushiTextInputField confirmField, Group groupView, SushiCircleImageView avatarView, FrameLayout frameContainer, LineSeparator statusIndicator, Toolbar toolbar, SushiTextView titleText, SushiTextView subtitleText, SushiTextView footerView) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.groupView = groupView;
        this.avatarView = avatarView;
        this.frameContainer = frameContainer;
        this.statusIndicator = statusIndicator;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerView = footerView;
    }

    /**
     * Binds schedule_off_bottom_sheet, the layout of the first constructor: its views in the order
     * of their ids (btnDelete, btnProceed, dateSelectorEnd, dateSelectorStart, divider,
     * footerDivider, header, offlineMessage, progressBar, rgReasons, scheduleFooter,
     * tvWarningMessage). The exception names the first view that is missing.
     */
    public static BottomSheetFormBinding bind(View view) {
        int id;
        // A null result for any id breaks out of this labelled block, so the return is skipped and
        // the throw below runs with id still set to the id just tried. For example, if btnDelete
        // and btnProceed resolve but dateSelectorEnd gives null, id is R.id.dateSelectorEnd at the
        // throw.
        missingId: {
            id = R.id.btnDelete;
            SushiButton btnDelete = (SushiButton) l0.N(id, view);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.btnProceed;
            SushiButton btnProceed = (SushiButton) l0.N(id, view);
            if (btnProceed == null) {
                break missingId;
            }
            id = R.id.dateSelectorEnd;
            View dateSelectorEnd = l0.N(id, view);
            if (dateSelectorEnd == null) {
                break missingId;
            }
            id = R.id.dateSelectorStart;
            View dateSelectorStart = l0.N(id, view);
            if (dateSelectorStart == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = l0.N(id, view);
            if (divider == null) {
                break missingId;
            }
            id = R.id.footerDivider;
            View footerDivider = l0.N(id, view);
            if (footerDivider == null) {
                break missingId;
            }
            id = R.id.header;
            ConstraintLayout header = (ConstraintLayout) l0.N(id, view);
            if (header == null) {
                break missingId;
            }
            id = R.id.offlineMessage;
            SushiTextView offlineMessage = (SushiTextView) l0.N(id, view);
            if (offlineMessage == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) l0.N(id, view);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rgReasons;
            RadioGroupWithTextLeft rgReasons = (RadioGroupWithTextLeft) l0.N(id, view);
            if (rgReasons == null) {
                break missingId;
            }
            id = R.id.scheduleFooter;
            ConstraintLayout scheduleFooter = (ConstraintLayout) l0.N(id, view);
            if (scheduleFooter == null) {
                break missingId;
            }
            id = R.id.tvWarningMessage;
            SushiTextView tvWarningMessage = (SushiTextView) l0.N(id, view);
            if (tvWarningMessage == null) {
                break missingId;
            }
            // The date selector views are wrapped in OptionItemBinding only after all twelve ids
            // resolve. The root is cast to ConstraintLayout, so a root of another type fails here
            // with ClassCastException.
            return new BottomSheetFormBinding((ConstraintLayout) view, btnDelete, btnProceed,
                    OptionItemBinding.bind(dateSelectorEnd), OptionItemBinding.bind(dateSelectorStart),
                    divider, footerDivider, header, offlineMessage, progressBar, rgReasons,
                    scheduleFooter, tvWarningMessage);
        }
        // getResourceName returns the full name in package:type/entry form, so the message ends
        // with, for example, id/btnProceed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // The schedule-off sheet reads its views under their layout ids; these name the fields the
    // first constructor fills.

    public SushiButton getBtnDelete() {
        return primaryButton;
    }

    public SushiButton getBtnProceed() {
        // The cast holds only for objects from the first constructor, where emailField holds
        // btnProceed.
        return (SushiButton) emailField;
    }

    public OptionItemBinding getDateSelectorEnd() {
        // passwordField holds the end date selector's binding, and confirmField holds the start
        // one.
        return (OptionItemBinding) passwordField;
    }

    public OptionItemBinding getDateSelectorStart() {
        return (OptionItemBinding) confirmField;
    }

    public ViewGroup getHeader() {
        // Returns the header ConstraintLayout for schedule-off objects; no cast is needed because
        // frameContainer is already a ViewGroup.
        return frameContainer;
    }

    public SushiTextView getOfflineMessage() {
        return titleText;
    }

    public RadioGroupWithTextLeft getRgReasons() {
        // toolbar holds rgReasons in schedule-off objects; a Toolbar from the second constructor
        // fails this cast.
        return (RadioGroupWithTextLeft) toolbar;
    }

    public SushiTextView getTvWarningMessage() {
        return subtitleText;
    }
}
