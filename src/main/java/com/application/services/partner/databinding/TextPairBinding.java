/*
 * Holds a title and a subtitle text view supplied by the caller, with the title standing as the
 * binding's root.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class TextPairBinding implements ViewBinding {
    public final SushiTextView subtitleView;
    public final SushiTextView titleView;

    /**
     * Takes the title first, then the subtitle, the reverse of the field order.
     */
    public TextPairBinding(SushiTextView titleView, SushiTextView subtitleView) {
        super();
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.titleView;
    }
}
