/*
 * Holds the views of a list screen with a radio-group choice: a nested HeaderBinding, two action
 * buttons, a reason RadioGroup, a list with loader and empty view, a toolbar and a warning row.
 * All are supplied through the constructor and stored in public final fields, with the
 * ConstraintLayout as root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class RadioListBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view; its own getRoot gives the header's root view.
     */
    public final HeaderBinding header;

    public final SushiButton leftActionButton;

    public final SushiButton rightActionButton;

    public final NoContentView rclEmptyView;

    public final ProgressBar rclProgressBar;

    public final RadioGroup rgReason;

    public final SushiTextView tvLargeTitle;

    public final RecyclerView txtListBody;

    public final View viewDivider;

    public final Toolbar viewToolbar;

    public final SushiIconTextView warningIcon;

    public final SushiTextView warningTxt;

    /**
     * The only way to build this binding; no argument is checked, so a null stays null in its
     * field.
     */
    public RadioListBinding(ConstraintLayout rootView, HeaderBinding header,
            SushiButton leftActionButton, SushiButton rightActionButton,
            NoContentView rclEmptyView, ProgressBar rclProgressBar,
            RadioGroup rgReason, SushiTextView tvLargeTitle,
            RecyclerView txtListBody, View viewDivider, Toolbar viewToolbar,
            SushiIconTextView warningIcon, SushiTextView warningTxt) {
        this.rootView = rootView;
        this.header = header;
        this.leftActionButton = leftActionButton;
        this.rightActionButton = rightActionButton;
        this.rclEmptyView = rclEmptyView;
        this.rclProgressBar = rclProgressBar;
        this.rgReason = rgReason;
        this.tvLargeTitle = tvLargeTitle;
        this.txtListBody = txtListBody;
        this.viewDivider = viewDivider;
        this.viewToolbar = viewToolbar;
        this.warningIcon = warningIcon;
        this.warningTxt = warningTxt;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
