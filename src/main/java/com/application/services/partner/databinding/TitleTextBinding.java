package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * Binding with a ConstraintLayout root and a single title text view.
 */
public final class TitleTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final SushiTextView tvTitle;

    public TitleTextBinding(ConstraintLayout rootView, SushiTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        // Always the ConstraintLayout passed to the constructor.
        return rootView;
    }

    /** The search bar row (SearchBarRenderer): its single text view shows the search hint. */
    public static TitleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_bar_title_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TitleTextBinding((ConstraintLayout) root, (SushiTextView) root.findViewById(R.id.tvTitle));
    }

    /** The text view under the name the search bar reads it by (its hint text). */
    public final SushiTextView getHint() {
        return tvTitle;
    }
}
