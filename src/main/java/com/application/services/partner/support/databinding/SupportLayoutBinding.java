/*
 * Holds direct references to the views of one support screen layout, so callers reach each view
 * without looking it up. The constructor receives the views already found and only stores them.
 * getRoot returns the top-level ConstraintLayout, which the ViewBinding contract requires.
 */
package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

public final class SupportLayoutBinding implements ViewBinding {

    public final LinearLayout contentContainer;

    public final SushiTextView errorText;

    public final SushiTextView helperText;

    public final NestedScrollView scrollView;

    public final SushiButton submitButton;

    public final SushiButton primaryButton;

    public final ProgressBar progressBar;

    public final ConstraintLayout root;

    public final SushiTag tag;

    public final SushiTextView subtitleText;

    public final SushiTextView titleText;

    /**
     * Arguments are positional, and their order does not follow the field order. The first is the
     * root, the second the title, the fifth the primary button, the tenth the submit button and
     * the last the subtitle. Because four text views share one type and two buttons share another,
     * a call in the wrong order compiles and silently swaps views.
     */
    public SupportLayoutBinding(ConstraintLayout constraintLayout, SushiTextView sushiTextView, LinearLayout linearLayout,
                                NestedScrollView nestedScrollView, SushiButton sushiButton, SushiTextView sushiTextView2, SushiTextView sushiTextView3,
                                SushiTag sushiTag, ProgressBar progressBar, SushiButton sushiButton2, SushiTextView sushiTextView4) {
        this.root = constraintLayout;
        this.titleText = sushiTextView;
        this.contentContainer = linearLayout;
        this.scrollView = nestedScrollView;
        this.primaryButton = sushiButton;
        this.helperText = sushiTextView2;
        this.errorText = sushiTextView3;
        this.tag = sushiTag;
        this.progressBar = progressBar;
        this.submitButton = sushiButton2;
        this.subtitleText = sushiTextView4;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
