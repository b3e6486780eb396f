package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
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
}
