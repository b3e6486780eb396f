/*
 * Holds the five views of a summary row (an icon, two dividers, a title and a subtitle) and passes
 * the root view to ViewDataBinding with no observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ActionSummaryBinding extends ViewDataBinding {
    /**
     * Set to zero once in the static block below; being final, it keeps that value.
     */
    public static final int DEFAULT_VALUE;

    public final HPImageView iconView;
    public final View dividerTop;
    public final View dividerBottom;
    public final HPIconTextView titleView;
    public final HPIconTextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActionSummaryBinding(Object _bindingComponent, View _root,
        HPImageView iconView, View dividerTop, View dividerBottom, HPIconTextView titleView,
        HPIconTextView subtitleView) {
        // The 0 tells the base binding that it tracks no local observable fields, so no
        // field-change listeners are set up.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
