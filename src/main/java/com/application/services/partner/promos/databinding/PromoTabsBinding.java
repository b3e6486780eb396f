package com.application.services.partner.promos.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.organisms.navigation.SushiTabLayout;

/**
 * Holds the views of one of three tab layouts; the meaning and type of each field depend on which
 * constructor ran.
 */
public final class PromoTabsBinding implements ViewBinding {
    // Tells which of the three layouts this binding was created for.
    public final int variant;
    public final ViewGroup rootLayout;
    public final SushiButton primaryButton;
    public final RecyclerView listView;
    public final NoContentView emptyView;
    /**
     * The stored type varies by layout: a ProgressBar in layouts 0 and 2, and a MaterialCardView
     * in layout 1.
     */
    public final View progressView;
    public final SushiTextView titleText;
    public final View topView;
    public final View bottomView;
    /**
     * The stored type varies by layout: a SushiTabLayout in layout 0, a CheckBox in layout 1, and
     * a text view in layout 2.
     */
    public final View selectorView;
    public final Toolbar toolbar;
    public final SushiButton secondaryButton;

    /**
     * Layout 0: the FrameLayout rootLayout is the root; topView holds a FrameLayout and bottomView
     * holds a RecyclerView.
     */
    public PromoTabsBinding(FrameLayout rootLayout, SushiButton primaryButton, RecyclerView listView, NoContentView emptyView, ProgressBar progressView, SushiTextView titleText, FrameLayout topView, RecyclerView bottomView, SushiTabLayout selectorView, Toolbar toolbar, SushiButton secondaryButton) {
        super();
        variant = 0;
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.listView = listView;
        this.emptyView = emptyView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.topView = topView;
        this.bottomView = bottomView;
        this.selectorView = selectorView;
        this.toolbar = toolbar;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final View getRoot() {
        View topView = this.topView;
        ViewGroup rootLayout = this.rootLayout;
        int variant = this.variant;
        // Variant 0 returns rootLayout as a FrameLayout. Variant 1 returns topView as a
        // ConstraintLayout, because rootLayout there is a FrameLayout. Variant 2 returns
        // rootLayout as a ConstraintLayout. The inner switches repeat the variant test, so each
        // branch behaves the same.
        switch (variant) {
            case 0:
                return (FrameLayout) rootLayout;
            case 1:
                {
                    ConstraintLayout layout;
                    switch (variant) {
                        case 1:
                            layout = (ConstraintLayout) topView;
                            break;
                        default:
                            layout = (ConstraintLayout) rootLayout;
                            break;
                    }
                    return layout;
                }
            default:
                {
                    ConstraintLayout layout;
                    switch (variant) {
                        case 1:
                            layout = (ConstraintLayout) topView;
                            break;
                        default:
                            layout = (ConstraintLayout) rootLayout;
                            break;
                    }
                    return layout;
                }
        }
    }

    /**
     * Layout 2: topView and bottomView both hold LineSeparator views.
     */
    public PromoTabsBinding(ConstraintLayout rootLayout, SushiButton primaryButton, SushiButton secondaryButton, LineSeparator topView, NoContentView emptyView, ProgressBar progressView, SushiTextView titleText, RecyclerView listView, Toolbar toolbar, LineSeparator bottomView, SushiTextView selectorView) {
        super();
        variant = 2;
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topView = topView;
        this.emptyView = emptyView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.listView = listView;
        this.toolbar = toolbar;
        this.bottomView = bottomView;
        this.selectorView = selectorView;
    }

    /**
     * Layout 1: the ConstraintLayout topView is the root, while rootLayout holds an inner
     * FrameLayout; bottomView holds a Barrier.
     */
    public PromoTabsBinding(ConstraintLayout topView, Barrier bottomView, MaterialCardView progressView, SushiButton primaryButton, SushiButton secondaryButton, CheckBox selectorView, NoContentView emptyView, FrameLayout rootLayout, RecyclerView listView, Toolbar toolbar, SushiTextView titleText) {
        super();
        variant = 1;
        this.topView = topView;
        this.bottomView = bottomView;
        this.progressView = progressView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.selectorView = selectorView;
        this.emptyView = emptyView;
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
