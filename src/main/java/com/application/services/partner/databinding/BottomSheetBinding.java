/*
 * Wraps three bottom sheet layouts in one class: each constructor records a variant number (0, 1
 * or 2) and spreads its layout's views over the same seven generic fields, so a field name says
 * little about what it holds in a given variant. bind builds variant 0 from an already inflated
 * view, and inflate builds variant 1 from bottom_sheet_type_1. getRoot picks the root by variant,
 * and the accessors below cast fields back to concrete types, so a cast that does not match the
 * stored view throws ClassCastException.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class BottomSheetBinding implements ViewBinding {
    // Identifies which layout this binding was built from.
    public final int variant;
    public final View divider;

    public final View rootLayout;

    public final View headerLayout;

    public final SushiTextView closeText;

    public final View backIcon;
    public final View titleText;
    public final SushiTextView subtitleText;

    @Override
    public final View getRoot() {
        // Variant 0 keeps its root in divider, because bind passes the root view first and that
        // constructor stores it there; its rootLayout holds the viewLine view instead. Variants 1
        // and 2 keep the root in rootLayout.
        View view = this.divider;

        int i = this.variant;
        View view2 = this.rootLayout;
        switch (i) {
            case 0:
                return view;
            case 1:
                return (ConstraintLayout) view2;
            default:
                return (ConstraintLayout) view2;
        }
    }

    /**
     * Variant 0, filled by bind: the root goes to divider, headerLL to headerLayout,
     * tvHeaderSubTitle to subtitleText and viewLine to rootLayout.
     */
    public BottomSheetBinding(View view, LinearLayout linearLayout, ImageView imageView, SushiTextView sushiTextView, SushiTextView sushiTextView2, SushiTextView sushiTextView3, View view2) {
        this.variant = 0;
        this.divider = view;
        this.headerLayout = linearLayout;
        this.backIcon = imageView;
        this.closeText = sushiTextView;
        this.subtitleText = sushiTextView2;
        this.titleText = sushiTextView3;
        this.rootLayout = view2;
    }

    /**
     * Variant 1, filled by inflate: backIcon gets the NoContentView, titleText the loader
     * FrameLayout and closeText the header text, so getTvTitle, getTxtTitle and getTitleTxt fail
     * their SushiTextView cast here.
     */
    public BottomSheetBinding(ConstraintLayout constraintLayout, SushiButton sushiButton, View view, SushiTextView sushiTextView, NoContentView noContentView, FrameLayout frameLayout, SushiTextView sushiTextView2) {
        this.variant = 1;
        this.rootLayout = constraintLayout;
        this.headerLayout = sushiButton;
        this.divider = view;
        this.closeText = sushiTextView;
        this.backIcon = noContentView;
        this.titleText = frameLayout;
        this.subtitleText = sushiTextView2;
    }

    /**
     * Variant 2 keeps a second ImageView in headerLayout, so getBtnContinue, getActionButton and
     * getBtnDeactivateRush throw ClassCastException for it.
     */
    public BottomSheetBinding(ConstraintLayout constraintLayout, ImageView imageView, SushiTextView sushiTextView, ImageView imageView2, SushiTextView sushiTextView2, SushiTextView sushiTextView3, View view) {
        this.variant = 2;
        this.rootLayout = constraintLayout;
        this.backIcon = imageView;
        this.closeText = sushiTextView;
        this.headerLayout = imageView2;
        this.subtitleText = sushiTextView2;
        this.titleText = sushiTextView3;
        this.divider = view;
    }

    /**
     * Tries six ids in a fixed order through l0.N, nesting each lookup inside the null test of the
     * one before. Because i is set just before every lookup, the throw names the id whose lookup
     * returned null. The view argument becomes the root without a cast.
     */
    public static BottomSheetBinding bind(View view) {
        int i = R.id.headerLL;
        LinearLayout linearLayout = (LinearLayout) l0.N(R.id.headerLL, view);
        if (linearLayout != null) {
            i = R.id.ivBack;
            ImageView imageView = (ImageView) l0.N(R.id.ivBack, view);
            if (imageView != null) {
                i = R.id.ivClose;
                SushiTextView sushiTextView = (SushiTextView) l0.N(R.id.ivClose, view);
                if (sushiTextView != null) {
                    i = R.id.tvHeaderSubTitle;
                    SushiTextView sushiTextView2 = (SushiTextView) l0.N(R.id.tvHeaderSubTitle, view);
                    if (sushiTextView2 != null) {
                        i = R.id.tvTitle;
                        SushiTextView sushiTextView3 = (SushiTextView) l0.N(R.id.tvTitle, view);
                        if (sushiTextView3 != null) {
                            i = R.id.viewLine;
                            View view2 = l0.N(R.id.viewLine, view);
                            if (view2 != null) {
                                return new BottomSheetBinding(view, linearLayout, imageView, sushiTextView, sushiTextView2, sushiTextView3, view2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null result; for example, a layout lacking tvTitle gets here after
        // four successful lookups, with i equal to R.id.tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates bottom_sheet_type_1 with a null parent and attachToRoot false, so the returned root
     * is attached to nothing. The six child checks work as in bind, and the root is cast to
     * ConstraintLayout, which throws ClassCastException for any other root type.
     */
    public static BottomSheetBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_type_1, (ViewGroup)null, false);
        int i = R.id.btnContinue;
        SushiButton btnContinue = (SushiButton) l0.N(R.id.btnContinue, inflate);
        if (btnContinue != null) {
            i = R.id.divider2;
            View divider2 = l0.N(R.id.divider2, inflate);
            if (divider2 != null) {
                i = R.id.headerTxt;
                SushiTextView headerTxt = (SushiTextView)l0.N(R.id.headerTxt, inflate);
                if (headerTxt != null) {
                    i = R.id.ncv;
                    final NoContentView ncv = (NoContentView)l0.N(R.id.ncv, inflate);
                    if (ncv != null) {
                        i = R.id.progressBar;
                        final FrameLayout progressBar = (FrameLayout)l0.N(R.id.progressBar, inflate);
                        if (progressBar != null) {
                            i = R.id.subtitleTxt;
                            final SushiTextView subtitleTxt = (SushiTextView)l0.N(R.id.subtitleTxt, inflate);
                            if (subtitleTxt != null) {
                                return new BottomSheetBinding((ConstraintLayout)inflate, btnContinue, divider2, headerTxt, ncv, progressBar, subtitleTxt);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Readers name the views by the ids of their layouts; bind() (variant 0) keeps ivBack in
    // backIcon, ivClose in closeText and tvTitle in titleText, and the sheets bound the same way
    // read the close and title views as tvClose/txtClose and txtTitle.

    public final int getLayoutVariant() {
        // Lets a caller check the layout before using an accessor whose cast depends on it.
        return variant;
    }

    public final View getIvBack() {
        return backIcon;
    }

    /**
     * getIvClose, getTvClose and getTxtClose all return closeText, whatever the variant.
     */
    public final SushiTextView getIvClose() {
        return closeText;
    }

    public final SushiTextView getTvClose() {
        return closeText;
    }

    public final SushiTextView getTxtClose() {
        return closeText;
    }

    /**
     * The cast holds in variants 0 and 2, where titleText is a SushiTextView; variant 1 keeps a
     * FrameLayout there.
     */
    public final SushiTextView getTvTitle() {
        return (SushiTextView) titleText;
    }

    public final SushiTextView getTxtTitle() {
        return (SushiTextView) titleText;
    }

    // bottom_sheet_type_1 (variant 1, inflate()) holds btnContinue in headerLayout and divider2 in
    // divider.

    public final SushiButton getBtnContinue() {
        // Only variant 1 keeps a SushiButton in headerLayout; variant 0 has a LinearLayout there
        // and variant 2 an ImageView.
        return (SushiButton) headerLayout;
    }

    public final View getDivider2() {
        return divider;
    }

    // The customer-info sheet's observer reads both variants by these names: the title (tvTitle),
    // the view held in closeText (ivClose in variant 0, headerTxt in bottom_sheet_type_1) and the
    // continue button.

    public final SushiTextView getTitleTxt() {
        return (SushiTextView) titleText;
    }

    public final SushiTextView getHeaderTxt() {
        return closeText;
    }

    public final SushiButton getActionButton() {
        return (SushiButton) headerLayout;
    }

    // The rush mode sheets read bottom_sheet_type_1 (variant 1) by these names: the view in
    // titleText as the status (the progressBar frame there, tvTitle in variant 0), subtitleTxt,
    // headerTxt (closeText) as the checkbox line and btnContinue as the deactivate button.

    public final View getStatusView() {
        // getStatusView and getProgressView return titleText without a cast, so they work for
        // every variant.
        return titleText;
    }

    public final View getProgressView() {
        return titleText;
    }

    public final SushiTextView getTvSubtitle() {
        return subtitleText;
    }

    public final SushiTextView getCheckboxTitle() {
        return closeText;
    }

    public final SushiButton getBtnDeactivateRush() {
        return (SushiButton) headerLayout;
    }
}
