/*
 * Abstract base holding a LinearLayoutCompat and two ZTextViews that a subclass supplies once
 * through the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class TwoTextBaseBinding extends ViewDataBinding {

    public TwoTextBaseBinding(Object obj, View view,
                              LinearLayoutCompat linearLayoutCompat,
                              ZTextView zTextView, ZTextView zTextView2) {
        // 0 means there are no observable local fields to watch.
        super(obj, view, 0);
        this.container = linearLayoutCompat;
        // Title comes before subtitle; both are ZTextView, so swapping them compiles but mislabels
        // the two views.
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
    }

    public final LinearLayoutCompat container;
    public final ZTextView titleText;
    public final ZTextView subtitleText;

    public static final int defaultIndex = 0;
}
