/*
 * Holds six views of a row layout, set once by a subclass through the constructor: two icon-text
 * views, an image, two plain views and a ConstraintLayout. DEFAULT_ID, which is zero, is passed to
 * the base class as the count of observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding2 extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final View divider;
    public final HPIconTextView iconOne;
    public final HPIconTextView iconTwo;
    public final HPImageView image;
    public final View separator;
    public final ConstraintLayout container;

    /**
     * The two plain View arguments are told apart only by position: the second view argument
     * becomes divider and the fourth becomes separator.
     */
    public IconRowBinding2(
            Object obj,
            View view,
            HPIconTextView hPIconTextView,
            View view2,
            HPImageView hPImageView,
            View view3,
            ConstraintLayout constraintLayout,
            HPIconTextView hPIconTextView2) {
        super(obj, view, DEFAULT_ID);
        this.iconOne = hPIconTextView;
        this.divider = view2;
        this.image = hPImageView;
        this.separator = view3;
        this.container = constraintLayout;
        this.iconTwo = hPIconTextView2;
    }
}
