/*
 * Abstract base binding holding the icon text, media view and root layout of a media card as final
 * fields, each set once in the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import androidx.databinding.ViewDataBinding;

public abstract class MediaCardBinding2 extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final HPIconTextView iconText;
    public final HPMediaView mediaView;
    public final ConstraintLayout rootLayout;

    public MediaCardBinding2(Object bindingComponent, View view, HPIconTextView iconTextView, HPMediaView hPMediaView, ConstraintLayout constraintLayout) {
        // The 0 tells the base class there are no observable fields to track.
        super(bindingComponent, view, 0);
        this.iconText = iconTextView;
        this.mediaView = hPMediaView;
        this.rootLayout = constraintLayout;
    }
}
