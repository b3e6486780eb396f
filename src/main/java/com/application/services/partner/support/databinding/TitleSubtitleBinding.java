package com.application.services.partner.support.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The root here is the title text view itself, so the subtitle is not inside the root.
 */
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
}
