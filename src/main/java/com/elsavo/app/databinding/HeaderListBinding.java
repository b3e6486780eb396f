/*
 * Holds typed references to an icon text and a list from an inflated layout. The constructor
 * stores each once, and no observable local fields are tracked.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class HeaderListBinding extends ViewDataBinding {
    public final HPIconTextView iconTextView;
    public final RecyclerView recyclerView;

    public HeaderListBinding(Object obj, View view, HPIconTextView hPIconTextView, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.iconTextView = hPIconTextView;
        this.recyclerView = recyclerView2;
    }
}
