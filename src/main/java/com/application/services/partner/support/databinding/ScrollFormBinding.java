/*
 * Serves two layouts through one set of slots: kind 0 is rooted at a ConstraintLayout and kind 1
 * at a NestedScrollView, and layoutKind records which constructor ran. Many slots hold a different
 * widget in each kind, so the typed getters either return a slot as a plain View or cast it after
 * an instanceof check, returning null when that kind stores another type there. getRoot uses
 * layoutKind to decide which field is the root.
 */
package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * Declared as FrameLayout yet given a NestedScrollView in kind 1, which works because
     * NestedScrollView extends FrameLayout; in kind 0 it holds an inner frame.
     */
    public final FrameLayout contentFrame;
    /**
     * The root in kind 0 and an inner ConstraintLayout in kind 1.
     */
    public final ConstraintLayout container;
    public final int layoutKind;
    public final SushiButton primaryButton;
    public final View secondaryView;
    public final View optionalView;
    public final View secondaryAction;
    public final SushiTextView titleText;
    public final View emptyView;
    public final SushiTextView detailText;
    public final SushiTextView subtitleText;
    public final ImageView iconImage;
    public final SushiTextView footerText;
    public final View footerView;
    public final ProgressBar loadingBar;
    public final View recyclerList;

    /**
     * Kind 0: the RecyclerView goes to recyclerList, the NoContentView to emptyView, the Group to
     * optionalView and the second FrameLayout to secondaryAction, which are the values the kind 0
     * getters read.
     */
    public ScrollFormBinding(ConstraintLayout constraintLayout, SushiButton sushiButton, SushiTextView sushiTextView, FrameLayout frameLayout, Group group, SushiTextView sushiTextView2, SushiTextView sushiTextView3, LinearLayout linearLayout, SushiTextView sushiTextView4, ImageView imageView, NoContentView noContentView, ProgressBar progressBar, FrameLayout frameLayout2, RecyclerView recyclerView, LineSeparator lineSeparator, View view) {
        this.layoutKind = 0;
        this.container = constraintLayout;
        this.primaryButton = sushiButton;
        this.titleText = sushiTextView;
        this.contentFrame = frameLayout;
        this.optionalView = group;
        this.subtitleText = sushiTextView2;
        this.detailText = sushiTextView3;
        this.footerText = sushiTextView4;
        this.iconImage = imageView;
        this.emptyView = noContentView;
        this.loadingBar = progressBar;
        this.secondaryAction = frameLayout2;
        this.recyclerList = recyclerView;
        this.secondaryView = lineSeparator;
        this.footerView = view;
    }

    /**
     * Kind 1: the second button goes to secondaryAction, the EditText to secondaryView, the second
     * ImageView to optionalView, and the last three text views fill emptyView, recyclerList and
     * footerView.
     */
    public ScrollFormBinding(NestedScrollView nestedScrollView, SushiButton sushiButton, SushiButton sushiButton2, ConstraintLayout constraintLayout, EditText editText, ImageView imageView, LinearLayout linearLayout, ProgressBar progressBar, ImageView imageView2, SushiTextView sushiTextView, SushiTextView sushiTextView2, SushiTextView sushiTextView3, SushiTextView sushiTextView4, SushiTextView sushiTextView5, SushiTextView sushiTextView6, SushiTextView sushiTextView7) {
        this.layoutKind = 1;
        this.contentFrame = nestedScrollView;
        this.primaryButton = sushiButton;
        this.secondaryAction = sushiButton2;
        this.container = constraintLayout;
        this.secondaryView = editText;
        this.iconImage = imageView;
        this.loadingBar = progressBar;
        this.optionalView = imageView2;
        this.titleText = sushiTextView;
        this.subtitleText = sushiTextView2;
        this.detailText = sushiTextView3;
        this.footerText = sushiTextView4;
        this.emptyView = sushiTextView5;
        this.recyclerList = sushiTextView6;
        this.footerView = sushiTextView7;
    }

    /** Kind 0 (order confirmation sheet): the bottom container shown while the summary loads. */
    public final View getLoadingView() {
        return contentFrame;
    }

    /** Kind 0: the order summary list; null for kind 1, where that slot holds a text view. */
    public final RecyclerView getItemsRecycler() {
        // Example: in kind 1 recyclerList holds a SushiTextView, so the instanceof test fails and
        // this returns null instead of throwing.
        return recyclerList instanceof RecyclerView ? (RecyclerView) recyclerList : null;
    }

    /** Kind 0: the group of content views hidden while the order is confirmed or failed. */
    public final View getContentGroup() {
        return optionalView;
    }

    /** Kind 0: the no-content view; null for kind 1. */
    public final NoContentView getNoContentView() {
        return emptyView instanceof NoContentView ? (NoContentView) emptyView : null;
    }

    /** Kind 1 (raise-ticket form): the submit button. */
    public final SushiButton getSubmitButton() {
        // In kind 0 secondaryAction holds a FrameLayout, so this returns null there.
        return secondaryAction instanceof SushiButton ? (SushiButton) secondaryAction : null;
    }

    /** Kind 1: the submit button, as the submit handler names it. */
    public final View getActionButton() {
        // Returns the same slot as getSubmitButton, but without the cast, so in kind 0 it returns
        // the FrameLayout rather than null.
        return secondaryAction;
    }

    /** Kind 1: the issue text input, as the submit handler names it. */
    public final View getInputText() {
        return secondaryView;
    }

    /** Kind 1: the subject line. */
    public final View getSubjectView() {
        return footerView;
    }

    /** Kind 1: the restaurant and order id line. */
    public final View getOrderView() {
        return detailText;
    }

    /** Kind 1: the attach icon. */
    public final View getAttachView() {
        // Reads the same slot as getContentGroup; the kind decides whether that slot holds the
        // Group or the ImageView.
        return optionalView;
    }

    /** Kind 1: the issue text input. */
    public final EditText getIssueInput() {
        // In kind 0 secondaryView holds a LineSeparator, so this returns null.
        return secondaryView instanceof EditText ? (EditText) secondaryView : null;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Any kind other than 0 takes the NestedScrollView cast, which matches because the kind 1
        // constructor stores one in contentFrame.
        switch (this.layoutKind) {
            case 0:
                return this.container;
            default:
                return (NestedScrollView) this.contentFrame;
        }
    }
}
