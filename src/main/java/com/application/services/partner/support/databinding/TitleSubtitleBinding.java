/*
 * Wraps a layout whose root is itself a SushiTextView. inflate builds that view, attaches it to
 * the parent only when asked to, and passes it to bind. getRoot returns the same text view, so the
 * root and both fields are a single object.
 */
package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class TitleSubtitleBinding implements ViewBinding {
    public final SushiTextView titleText;
    public final SushiTextView subtitleText;

    public TitleSubtitleBinding(SushiTextView titleText, SushiTextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return titleText;
    }

    /** A single-text row (layout title_subtitle): the one text view serves as title and subtitle. */
    public static TitleSubtitleBinding bind(View rootView) {
        // Throws ClassCastException if the root is not a SushiTextView.
        SushiTextView text = (SushiTextView) rootView;
        return new TitleSubtitleBinding(text, text);
    }

    public static TitleSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the new view rather than the
        // parent, while parent still supplies its layout params.
        View root = inflater.inflate(R.layout.title_subtitle, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
