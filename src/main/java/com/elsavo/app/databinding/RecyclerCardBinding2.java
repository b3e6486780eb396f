/*
 * Holds five views of a card containing a list: a RecyclerView, an image, an icon-text view and
 * two ConstraintLayouts, all set once from constructor arguments with no observable fields
 * tracked.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerCardBinding2 extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ConstraintLayout bottomContainer;
    public final ConstraintLayout container;
    public final HPIconTextView iconText;
    public final HPImageView image;
    public final RecyclerView recyclerView;

    /**
     * The two ConstraintLayout arguments differ only by position: the first becomes container and
     * the last becomes bottomContainer.
     */
    public RecyclerCardBinding2(
            Object obj,
            View view,
            HPImageView image,
            ConstraintLayout constraintLayout,
            HPIconTextView hPIconTextView,
            RecyclerView recyclerView,
            ConstraintLayout constraintLayout2) {
        super(obj, view, DEFAULT_ID);
        this.image = image;
        this.container = constraintLayout;
        this.iconText = hPIconTextView;
        this.recyclerView = recyclerView;
        this.bottomContainer = constraintLayout2;
    }
}
