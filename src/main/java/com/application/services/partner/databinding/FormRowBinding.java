package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.play.core.splitinstall.l0;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

import androidx.viewbinding.ViewBinding;

/**
 * Binding used by two row layouts; no variant flag is kept, so callers must know which constructor
 * built it before casting fields.
 */
public final class FormRowBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final View ivIcon;

    public final View rclContent;

    public final FrameLayout rclImage;

    public final SushiButton txtAction;

    public final ViewGroup txtBottomAction;

    public final SushiTextView txtTitle;

    public final View warningIcon;

    /**
     * Typed Object because it holds either a nested RatingSnippetBinding or a plain View.
     */
    public final Object idContentView;

    /**
     * First row layout: idContentView holds a nested binding rather than a view.
     */
    public FormRowBinding(ConstraintLayout rootView, ImageView ivIcon,
            NoContentView rclContent, FrameLayout rclImage, SushiButton txtAction,
            MaterialCardView txtBottomAction, SushiTextView txtTitle,
            ImageView warningIcon, RatingSnippetBinding idContentView) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rclContent = rclContent;
        this.rclImage = rclImage;
        this.txtAction = txtAction;
        this.txtBottomAction = txtBottomAction;
        this.txtTitle = txtTitle;
        this.warningIcon = warningIcon;
        this.idContentView = idContentView;
    }

    /**
     * Second row layout: ivIcon holds a button, warningIcon holds a Barrier, and txtBottomAction
     * holds a RecyclerView.
     */
    public FormRowBinding(ConstraintLayout rootView, SushiButton actionButton,
            SushiCheckBox rclContent, SushiTextView txtTitle, FrameLayout rclImage,
            RecyclerView txtBottomAction, SushiButton ivIcon,
            Barrier warningIcon, View idContentView) {
        this.rootView = rootView;
        this.txtAction = actionButton;
        this.rclContent = rclContent;
        this.txtTitle = txtTitle;
        this.rclImage = rclImage;
        this.txtBottomAction = txtBottomAction;
        this.warningIcon = warningIcon;
        this.ivIcon = ivIcon;
        this.idContentView = idContentView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Binds bottom_sheet_radio_value_select, the layout of the second constructor: its views in
     * the order of their ids (btnApply, checkbox, disclaimerTv, pbLoader, rvValueSelect,
     * secondaryButton, topBarrier, viewDivider). The exception names the first view that is
     * missing.
     */
    public static FormRowBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.btnApply;
            SushiButton btnApply = (SushiButton) l0.N(id, view);
            if (btnApply == null) {
                break missingId;
            }
            id = R.id.checkbox;
            SushiCheckBox checkbox = (SushiCheckBox) l0.N(id, view);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.disclaimerTv;
            SushiTextView disclaimerTv = (SushiTextView) l0.N(id, view);
            if (disclaimerTv == null) {
                break missingId;
            }
            id = R.id.pbLoader;
            FrameLayout pbLoader = (FrameLayout) l0.N(id, view);
            if (pbLoader == null) {
                break missingId;
            }
            id = R.id.rvValueSelect;
            RecyclerView rvValueSelect = (RecyclerView) l0.N(id, view);
            if (rvValueSelect == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            SushiButton secondaryButton = (SushiButton) l0.N(id, view);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.topBarrier;
            Barrier topBarrier = (Barrier) l0.N(id, view);
            if (topBarrier == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            View viewDivider = l0.N(id, view);
            if (viewDivider == null) {
                break missingId;
            }
            return new FormRowBinding((ConstraintLayout) view, btnApply, checkbox, disclaimerTv, pbLoader,
                    rvValueSelect, secondaryButton, topBarrier, viewDivider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // The value-select sheet reads the views of the second layout under their ids; these name the
    // fields its constructor fills.

    public SushiButton getBtnApply() {
        return txtAction;
    }

    public SushiCheckBox getCheckbox() {
        return (SushiCheckBox) rclContent;
    }

    public SushiTextView getDisclaimerTv() {
        return txtTitle;
    }

    public FrameLayout getPbLoader() {
        return rclImage;
    }

    public RecyclerView getRvValueSelect() {
        return (RecyclerView) txtBottomAction;
    }

    public SushiButton getSecondaryButton() {
        return (SushiButton) ivIcon;
    }
}
