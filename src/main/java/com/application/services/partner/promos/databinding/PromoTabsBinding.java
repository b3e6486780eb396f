/*
 * One class covers three layouts, told apart by variant 0, 1 or 2, each with its own constructor.
 * All three write into the same eleven loosely typed fields, so a field's view class depends on
 * the variant. getRoot picks the root by variant. bind handles only layout 2: it checks ten
 * children in order, throws on the first absent one, and builds a variant 2 binding. It then fills
 * four extra fields that repeat views already held.
 */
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
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.organisms.navigation.SushiTabLayout;

public final class PromoTabsBinding implements ViewBinding {
    // Tells which of the three layouts this binding was created for.
    public final int variant;
    /**
     * Not the root in variant 1, where this field holds a FrameLayout and getRoot returns topView
     * instead.
     */
    public final ViewGroup rootLayout;
    public final SushiButton primaryButton;
    public final RecyclerView listView;
    public final NoContentView emptyView;
    public final View progressView;
    public final SushiTextView titleText;
    public final View topView;
    public final View bottomView;
    public final View selectorView;
    public final Toolbar toolbar;
    public final SushiButton secondaryButton;

    /** The promo preview page's names for the views of layout 2 (preview_fragment), set by bind. */
    public SushiButton btn1;
    public SushiTextView tvDiscard;
    public RecyclerView rvPreviewList;
    public ProgressBar progressBar;

    /**
     * Binds the promo preview page (preview_fragment, layout 2): the edit button is primaryButton
     * (btn1), the confirm button secondaryButton, the discard text selectorView (tvDiscard), the
     * preview rows listView (rvPreviewList) and the loader progressView (progressBar).
     */
    public static PromoTabsBinding bind(View rootView) {
        int id_;
        missingId: {
            // id_ is set before each lookup, so a break leaves it naming the missing view. With
            // btn1 present and secondaryButton absent, the message names R.id.secondaryButton.
            id_ = R.id.btn1;
            SushiButton btn1 = ViewBindings.findChildViewById(rootView, id_);
            if (btn1 == null) break missingId;
            id_ = R.id.secondaryButton;
            SushiButton secondaryButton = ViewBindings.findChildViewById(rootView, id_);
            if (secondaryButton == null) break missingId;
            id_ = R.id.topSeparator;
            // The LineSeparator views go into topView and bottomView, which are typed View, so
            // readers must cast them back.
            LineSeparator topSeparator = ViewBindings.findChildViewById(rootView, id_);
            if (topSeparator == null) break missingId;
            id_ = R.id.emptyView;
            NoContentView emptyView = ViewBindings.findChildViewById(rootView, id_);
            if (emptyView == null) break missingId;
            id_ = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id_);
            if (progressBar == null) break missingId;
            id_ = R.id.titleText;
            SushiTextView titleText = ViewBindings.findChildViewById(rootView, id_);
            if (titleText == null) break missingId;
            id_ = R.id.rvPreviewList;
            RecyclerView rvPreviewList = ViewBindings.findChildViewById(rootView, id_);
            if (rvPreviewList == null) break missingId;
            id_ = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_);
            if (toolbar == null) break missingId;
            id_ = R.id.bottomSeparator;
            LineSeparator bottomSeparator = ViewBindings.findChildViewById(rootView, id_);
            if (bottomSeparator == null) break missingId;
            id_ = R.id.tvDiscard;
            SushiTextView tvDiscard = ViewBindings.findChildViewById(rootView, id_);
            if (tvDiscard == null) break missingId;
            // Overload resolution picks the variant 2 constructor because the second argument is a
            // SushiButton; the variant 1 constructor also starts with a ConstraintLayout but
            // expects a Barrier next. The root cast throws ClassCastException for any other root
            // class.
            PromoTabsBinding binding = new PromoTabsBinding((ConstraintLayout) rootView, btn1, secondaryButton,
                    topSeparator, emptyView, progressBar, titleText, rvPreviewList, toolbar, bottomSeparator, tvDiscard);
            // These four fields are set only here, and each is the same view as a final field
            // (btn1 is primaryButton, tvDiscard is selectorView, rvPreviewList is listView,
            // progressBar is progressView). A binding made by a constructor leaves them null.
            binding.btn1 = btn1;
            binding.tvDiscard = tvDiscard;
            binding.rvPreviewList = rvPreviewList;
            binding.progressBar = progressBar;
            return binding;
        }
        // getResourceName turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant 0: the FrameLayout root goes to rootLayout, while topView holds a second
     * FrameLayout, bottomView a RecyclerView and selectorView a SushiTabLayout.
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
        // Variant 0 returns rootLayout as a FrameLayout. Variant 1 returns topView, because its
        // constructor put the ConstraintLayout root there and a FrameLayout in rootLayout. Any
        // other value, which the constructors here only set to 2, returns rootLayout as a
        // ConstraintLayout. The inner switches test variant again, so in the default branch they
        // always take the rootLayout path.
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
     * Variant 2, used by bind: topView and bottomView hold LineSeparators, selectorView a
     * SushiTextView and progressView a ProgressBar.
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
     * Variant 1: the ConstraintLayout passed first is the root that getRoot returns. rootLayout
     * gets a FrameLayout, progressView a MaterialCardView, selectorView a CheckBox and bottomView
     * a Barrier.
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
