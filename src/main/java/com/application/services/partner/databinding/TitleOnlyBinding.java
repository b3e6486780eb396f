/*
 * Keeps a ConstraintLayout root and one title text view, both passed in by the caller. getRoot()
 * returns the root, and neither field is checked for null.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class TitleOnlyBinding implements ViewBinding {
    public final SushiTextView titleText;
    public final ConstraintLayout rootView;

    public TitleOnlyBinding(ConstraintLayout rootView, SushiTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
