/*
 * Abstract base that keeps a RecyclerView and two text views of a list header for a subclass to
 * supply.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ListHeaderBaseBinding extends ViewDataBinding {

    public ListHeaderBaseBinding(Object obj, View view,
                                 RecyclerView recyclerView,
                                 HPTextView hPTextView, HPTextView hPTextView2) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(obj, view, 0);
        this.list = recyclerView;
        // Both text parameters share a type, so swapping them compiles but exchanges title and
        // subtitle.
        this.titleText = hPTextView;
        this.subtitleText = hPTextView2;
    }

    public final RecyclerView list;
    public final HPTextView titleText;
    public final HPTextView subtitleText;

    public static final int defaultIndex = 0;
}
