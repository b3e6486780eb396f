/*
 * RecyclerView that can cap its own height. When a maximum is set, it replaces the height
 * constraint from its parent with an at-most limit before measuring.
 */
package com.application.services.partner.ui.customviews.fab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.StyleableAttrs;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Height cap in pixels, where -1 means no cap. The one-argument constructor always leaves it
     * at -1.
     */
    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        this.maxHeight = -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.ViewGroup, android.view.View
    public final void onMeasure(int i, int i2) {
        int i3 = this.maxHeight;
        if (i3 != -1) {
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST. With maxHeight 300 the view may be any
            // height up to 300 px, even when the parent offered more or less, because the parent's
            // spec is discarded.
            i2 = View.MeasureSpec.makeMeasureSpec(i3, Integer.MIN_VALUE);
        }
        super.onMeasure(i, i2);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.maxHeight = -1;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.badgeAttrs);
        // Index 0 of the styleable array is read as a pixel dimension, and it falls back to -1 (no
        // cap) when the attribute is absent.
        this.maxHeight = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, -1);
        typedArrayObtainStyledAttributes.recycle();
    }
}
