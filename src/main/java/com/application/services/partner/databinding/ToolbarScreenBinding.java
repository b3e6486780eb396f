/*
 * Holds two screen layouts in one field set, both with a ConstraintLayout root that getRoot
 * returns unchanged: the first constructor takes a header, list container and text rows, the
 * second a collapsing-toolbar screen with Lottie image, header and footer containers, recycler
 * view and no-content view. The second constructor writes its views into fields named for the
 * first, so several fields are typed View or ViewGroup to fit both. No variant number is kept, so
 * a reader must know which constructor built the binding.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LottieImageView;
import com.application.services.uikit.utils.genericFooter.FooterContainer;
import com.application.services.uikit.utils.genericHeader.HeaderContainer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarScreenBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final SushiButton btnPrimary;

    public final SushiButton btnSecondary;

    public final SushiTextView headerTitle;

    public final View ivHeader;

    public final LinearLayout llContainer;

    /**
     * A LinearLayout from the first constructor, a RecyclerView from the second.
     */
    public final ViewGroup rcvList;

    /**
     * A FrameLayout from the first constructor, a Toolbar from the second.
     */
    public final ViewGroup toolbar;

    public final ProgressBar idProgressBar;

    public final View tvButtons;

    public final View tvContent;

    public final View tvFooter;

    public final View tvList;

    public final View tvSubtitle;

    /**
     * AppCompatTextView is broad enough to take the second constructor's start icon as well as a
     * text view.
     */
    public final AppCompatTextView tvTableTitle;

    public final View txtHeaderMsg;

    public final View txtHeaderSubMsg;

    /**
     * A divider View from the first constructor, a Group from the second.
     */
    public final View viewDivider;

    /**
     * First constructor: each argument goes into the field of its own name.
     */
    public ToolbarScreenBinding(ConstraintLayout rootView, SushiButton btnPrimary,
            SushiButton btnSecondary, SushiTextView headerTitle,
            SushiRoundedImageView ivHeader, LinearLayout llContainer,
            LinearLayout rcvList, FrameLayout toolbar, ProgressBar idProgressBar,
            SushiTextView tvButtons, SushiTextView tvContent,
            SushiTextView tvFooter, SushiTextView tvList,
            SushiTextView tvSubtitle, SushiTextView tvTableTitle,
            SushiTextView txtHeaderMsg, SushiTextView txtHeaderSubMsg,
            View viewDivider) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.headerTitle = headerTitle;
        this.ivHeader = ivHeader;
        this.llContainer = llContainer;
        this.rcvList = rcvList;
        this.toolbar = toolbar;
        this.idProgressBar = idProgressBar;
        this.tvButtons = tvButtons;
        this.tvContent = tvContent;
        this.tvFooter = tvFooter;
        this.tvList = tvList;
        this.tvSubtitle = tvSubtitle;
        this.tvTableTitle = tvTableTitle;
        this.txtHeaderMsg = txtHeaderMsg;
        this.txtHeaderSubMsg = txtHeaderSubMsg;
        this.viewDivider = viewDivider;
    }

    @Override
    public final View getRoot() {
        // Both constructors store the root in this one field, so no switch is needed.
        return rootView;
    }

    /**
     * Fields filled by position: lottieImage into tvButtons, innerToolbar into tvContent,
     * footerContainer into tvFooter, appBarLayout into tvList, headerContainer into tvSubtitle,
     * startIcon into tvTableTitle, noContentView into txtHeaderMsg, collapsingToolbar into
     * txtHeaderSubMsg, endIcon into ivHeader, recyclerView into rcvList and group into
     * viewDivider; btnPrimary, btnSecondary, llContainer, headerTitle, idProgressBar and toolbar
     * keep their own names.
     */
    public ToolbarScreenBinding(ConstraintLayout rootView, SushiButton btnPrimary, LinearLayout llContainer,
            LottieImageView lottieImage, Toolbar innerToolbar, FooterContainer footerContainer,
            SushiTextView headerTitle, AppBarLayout appBarLayout, HeaderContainer headerContainer,
            SushiIconTextView startIcon, NoContentView noContentView,
            CollapsingToolbarLayout collapsingToolbar, ProgressBar idProgressBar, SushiIconTextView endIcon,
            RecyclerView recyclerView, SushiButton btnSecondary, Toolbar toolbar, Group group) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.llContainer = llContainer;
        this.tvButtons = lottieImage;
        this.tvContent = innerToolbar;
        this.tvFooter = footerContainer;
        this.headerTitle = headerTitle;
        this.tvList = appBarLayout;
        this.tvSubtitle = headerContainer;
        this.tvTableTitle = startIcon;
        this.txtHeaderMsg = noContentView;
        this.txtHeaderSubMsg = collapsingToolbar;
        this.idProgressBar = idProgressBar;
        this.ivHeader = endIcon;
        this.rcvList = recyclerView;
        this.btnSecondary = btnSecondary;
        this.toolbar = toolbar;
        this.viewDivider = group;
    }
}
