/*
 * Abstract holder for the views of a card layout: a card container, two image views and two
 * icon-text views. A subclass constructor passes each view in once and it stays in a final field.
 * The class declares no binding variables.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class CardBaseBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialCardView cardView;
    public final HPImageView imageView;
    public final HPIconTextView subtitleView;
    public final HPIconTextView iconTextView;
    public final HPImageView badgeImageView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are positional and not in field order: the first image goes to imageView and the
     * second to badgeImageView, then the icon-text views go to iconTextView and subtitleView. The
     * 0 tells ViewDataBinding there are no observed fields.
     */
    public CardBaseBinding2(Object obj, View view, HPImageView hPImageView, HPIconTextView hPIconTextView, HPImageView hPImageView2, MaterialCardView materialCardView, HPIconTextView hPIconTextView2) {
        super(obj, view, 0);
        this.imageView = hPImageView;
        this.iconTextView = hPIconTextView;
        this.badgeImageView = hPImageView2;
        this.cardView = materialCardView;
        this.subtitleView = hPIconTextView2;
    }
}
