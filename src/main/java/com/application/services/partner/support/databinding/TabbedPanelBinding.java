/*
 * Serves two layouts: kind 0 is rooted at a LinearLayout of buttons and texts, and kind 1 at a
 * FrameLayout with a tab layout, list, toolbar and video preview. bind chooses the kind from the
 * root's runtime type, then fills mutable fields through id lookups that run for both kinds. The
 * shared final slots hold different widgets in each kind, so they are declared as View or
 * ViewGroup, and callers must know the kind before casting.
 */
package com.application.services.partner.support.databinding;

import com.application.services.partner.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.YoutubeVideoPreviewView;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.organisms.navigation.SushiTabLayout;

public final class TabbedPanelBinding implements ViewBinding {
    public final ViewGroup container;
    public final int layoutKind;
    /**
     * Kind 0 stores the second button here and kind 1 the SushiTabLayout.
     */
    public final View tabLayout;
    /**
     * Kind 0 stores the first button here and kind 1 the RecyclerView.
     */
    public final View actionButton;
    /**
     * Kind 0 stores the inner LinearLayout here and kind 1 the NoContentView, which this
     * assignment requires to be a ViewGroup.
     */
    public final ViewGroup secondaryContainer;
    public final ProgressBar progressBar;
    /**
     * Kind 0 stores the first text view here and kind 1 the Toolbar.
     */
    public final View toolbar;
    /**
     * Kind 0 stores the second text view here and kind 1 the YoutubeVideoPreviewView.
     */
    public final View videoPreview;

    public TabbedPanelBinding(LinearLayout linearLayout, LinearLayout linearLayout2, SushiButton sushiButton, SushiTextView sushiTextView, SushiTextView sushiTextView2, ProgressBar progressBar, SushiButton sushiButton2) {
        this.layoutKind = 0;
        this.container = linearLayout;
        this.secondaryContainer = linearLayout2;
        this.actionButton = sushiButton;
        this.toolbar = sushiTextView;
        this.videoPreview = sushiTextView2;
        this.progressBar = progressBar;
        this.tabLayout = sushiButton2;
    }

    public TabbedPanelBinding(FrameLayout frameLayout, NoContentView noContentView, ProgressBar progressBar, RecyclerView recyclerView, SushiTabLayout sushiTabLayout, Toolbar toolbar, YoutubeVideoPreviewView youtubeVideoPreviewView) {
        this.layoutKind = 1;
        this.container = frameLayout;
        this.secondaryContainer = noContentView;
        this.progressBar = progressBar;
        this.actionButton = recyclerView;
        this.tabLayout = sushiTabLayout;
        this.toolbar = toolbar;
        this.videoPreview = youtubeVideoPreviewView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Kind 1 takes the default branch, and the FrameLayout cast matches what the kind 1
        // constructor stores.
        switch (this.layoutKind) {
            case 0:
                return (LinearLayout) this.container;
            default:
                return (FrameLayout) this.container;
        }
    }

    /**
     * This field and the ones after it are mutable, start as null, and are set only by bind.
     */
    public SushiTextView rejectOrderPenaltyText;

    public SushiButton rejectOrderRejectButton;

    public SushiButton rejectOrderContinueButton;

    public SushiButton rejectOrderDismissButton;

    public SushiTextView titleText;

    public RecyclerView recyclerView;

    public ProgressBar pbAllOrder;

    public RecyclerView rvAllOrders;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static TabbedPanelBinding bind(View rootView) {
        // The timings screen's FrameLayout holds the tabbed list (the second variant).
        TabbedPanelBinding binding = rootView instanceof FrameLayout ? new TabbedPanelBinding((FrameLayout) rootView, (NoContentView) rootView.findViewById(R.id.ncv), (ProgressBar) rootView.findViewById(R.id.progressBar), (RecyclerView) rootView.findViewById(R.id.recyclerView), (SushiTabLayout) rootView.findViewById(R.id.tabLayout), (Toolbar) rootView.findViewById(R.id.tbUpdateTimings), (YoutubeVideoPreviewView) rootView.findViewById(R.id.videoPreview))
            : new TabbedPanelBinding((LinearLayout) rootView, (LinearLayout) rootView.findViewById(R.id.linearLayout2), (SushiButton) rootView.findViewById(R.id.sushiButton), (SushiTextView) rootView.findViewById(R.id.sushiTextView), (SushiTextView) rootView.findViewById(R.id.sushiTextView2), (ProgressBar) rootView.findViewById(R.id.progressBar), (SushiButton) rootView.findViewById(R.id.sushiButton2));
        // A root that is not a FrameLayout takes the kind 0 branch and is cast to LinearLayout, so
        // any other root type has already thrown ClassCastException before these lines. The
        // lookups from here on run for both kinds, and fields whose ids the layout lacks stay
        // null.
        binding.rejectOrderPenaltyText = rootView.findViewById(R.id.rejectOrderPenaltyText);
        binding.rejectOrderRejectButton = rootView.findViewById(R.id.rejectOrderRejectButton);
        binding.rejectOrderContinueButton = rootView.findViewById(R.id.rejectOrderContinueButton);
        binding.rejectOrderDismissButton = rootView.findViewById(R.id.rejectOrderDismissButton);
        binding.titleText = rootView.findViewById(R.id.titleText);
        // In kind 1 the same recyclerView id also fed actionButton, so both fields then refer to
        // one list.
        binding.recyclerView = rootView.findViewById(R.id.recyclerView);
        binding.pbAllOrder = rootView.findViewById(R.id.pbAllOrder);
        binding.rvAllOrders = rootView.findViewById(R.id.rvAllOrders);
        return binding;
    }
}
