/*
 * Holds a typed reference to one toolbar view from an inflated layout, set once in the constructor
 * with no observable local fields tracked.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.utility.HPToolbarView;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final HPToolbarView toolbar;

    public ToolbarBinding(Object obj, View view, HPToolbarView hPToolbarView) {
        super(obj, view, 0);
        this.toolbar = hPToolbarView;
    }
}
