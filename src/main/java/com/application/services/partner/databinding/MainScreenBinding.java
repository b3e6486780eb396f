/*
 * Holds one of two screen layouts behind a shared set of broadly typed fields: the first
 * constructor (variant 0, ConstraintLayout root, used by bind) and the second (variant 1,
 * FrameLayout root with list, buttons, loader, toolbar and footer) write their views into the same
 * fields. layoutVariant is fixed by the constructor used and picks the root cast in getRoot. A
 * reader of any field must know which variant built the binding, since e.g. actionView is an
 * ImageView in one and a button in the other.
 */
package com.application.services.partner.databinding;

import com.google.android.material.textfield.TextInputEditText;

import com.application.services.partner.ui.customviews.ncv.NoContentView;

import androidx.core.widget.NestedScrollView;

import android.widget.CheckBox;

import com.application.services.partner.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.uikit.customviews.SwitchButton;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {

    /**
     * The only non-final field; neither constructor sets it, so it starts null.
     */
    public Object stateHolder;

    // Selects which layout this binding was created for
    public final int layoutVariant;

    public final ViewGroup rootView;

    /**
     * The content ConstraintLayout in variant 0, the llScreen LinearLayout in variant 1.
     */
    public final ViewGroup contentLayout;

    /**
     * A Guideline in variant 0 and the llList LinearLayout in variant 1, hence plain View.
     */
    public final View bottomGuide;

    public final ImageView logoView;

    public final SushiTextView titleText;

    public final View actionView;

    public final View topView;

    public final View statusView;

    /**
     * Holds a text view in variant 0 and the tvMoveToRestaurant button in variant 1.
     */
    public final TextView messageText;

    public final RecyclerView recyclerView;

    public final SushiTextView subtitleText;

    public final View toolbarView;

    public final View footerView;

    public final View emptyView;

    public final View switchView;

    public final View footerLayout;

    /**
     * Variant 0: bind passes each lookup in this parameter order, and the stored fields follow the
     * parameter names.
     */
    public MainScreenBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            Guideline guideline, Guideline bottomGuide,
            ImageView logoView, ImageView actionView, ImageView topView,
            SushiTextView titleText, RecyclerView recyclerView, SushiTextView subtitleText,
            SushiTextView statusView, SushiTextView messageText, SushiTextView toolbarView,
            View footerView, View emptyView, View switchView,
            View footerLayout) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bottomGuide = bottomGuide;
        this.logoView = logoView;
        this.actionView = actionView;
        this.topView = topView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.statusView = statusView;
        this.messageText = messageText;
        this.toolbarView = toolbarView;
        this.footerView = footerView;
        this.emptyView = emptyView;
        this.switchView = switchView;
        this.footerLayout = footerLayout;
    }

    /**
     * Variant 1 crosses several names: tvSubTitle goes to titleText and tvTitle to subtitleText,
     * btnPrimary to actionView, btnSecondary to topView, pdLoading to statusView, viewtoolbar to
     * toolbarView and viewLogoutLayout to footerView.
     */
    public MainScreenBinding(FrameLayout rootView, LinearLayout llScreen,
            UpdateAppBinding idUpdateAppView, LinearLayout llList,
            ImageView ivLogo, SushiTextView tvSubTitle,
            SushiButton btnPrimary, SushiButton btnSecondary,
            ProgressBar pdLoading, SushiButton tvMoveToRestaurant,
            RecyclerView rcvList, SushiTextView tvTitle, Toolbar viewtoolbar,
            LinearLayout viewLogoutLayout, FrameLayout idEmptyView,
            SwitchButton restaurantSwitch, FrameLayout idFooter) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.contentLayout = llScreen;
        this.bottomGuide = llList;
        this.logoView = ivLogo;
        this.titleText = tvSubTitle;
        this.actionView = btnPrimary;
        this.topView = btnSecondary;
        this.statusView = pdLoading;
        this.messageText = tvMoveToRestaurant;
        this.recyclerView = rcvList;
        this.subtitleText = tvTitle;
        this.toolbarView = viewtoolbar;
        this.footerView = viewLogoutLayout;
        this.emptyView = idEmptyView;
        this.switchView = restaurantSwitch;
        this.footerLayout = idFooter;
    }

    @Override
    public final View getRoot() {
        final ViewGroup rootView;
        // Variant 0 returns rootView as ConstraintLayout; any other value takes the FrameLayout
        // cast, so the variant must match the root the constructor received.
        switch (this.layoutVariant) {
        case 0:
            rootView = this.rootView;
            return (ConstraintLayout) rootView;
        default:
            rootView = this.rootView;
            return (FrameLayout) rootView;
        }
    }

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static MainScreenBinding bind(View rootView) {
        // Always variant 0. Each result is cast to its parameter type, so a view found under one
        // of these ids but of another class fails the cast, while an absent one passes as null.
        return new MainScreenBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView.findViewById(R.id.contentLayout), (Guideline) rootView.findViewById(R.id.guideline), (Guideline) rootView.findViewById(R.id.bottomGuide), (ImageView) rootView.findViewById(R.id.logoView), (ImageView) rootView.findViewById(R.id.actionView), (ImageView) rootView.findViewById(R.id.topView), (SushiTextView) rootView.findViewById(R.id.titleText), (RecyclerView) rootView.findViewById(R.id.recyclerView), (SushiTextView) rootView.findViewById(R.id.subtitleText), (SushiTextView) rootView.findViewById(R.id.statusView), (SushiTextView) rootView.findViewById(R.id.messageText), (SushiTextView) rootView.findViewById(R.id.toolbarView), (View) rootView.findViewById(R.id.footerView), (View) rootView.findViewById(R.id.emptyView), (View) rootView.findViewById(R.id.switchView), (View) rootView.findViewById(R.id.footerLayout));
    }
}
