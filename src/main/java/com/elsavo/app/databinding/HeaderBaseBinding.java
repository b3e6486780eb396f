/*
 * Abstract base for a header binding that holds its root ConstraintLayout and title text view as
 * final fields for subclasses to fill through the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as the count of observable local fields, so no fields are
     * observed.
     */
    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HPTextView titleText;

    public HeaderBaseBinding(Object obj, View view, @NonNull ConstraintLayout rootLayout, @NonNull HPTextView titleText) {
        super(obj, view, DEFAULT_FLAG);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
