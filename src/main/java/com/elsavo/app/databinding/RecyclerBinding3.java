/*
 * Declares a base binding that holds a single RecyclerView and registers no observable fields;
 * concrete subclasses pass the view to the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding
{
    public static final int defaultFlags;
    public final RecyclerView recyclerView;
    
    static {
        defaultFlags = 0;
    }
    
    public RecyclerBinding3(final Object o, final View view, final RecyclerView recyclerView) {
        super(o, view, 0);
        this.recyclerView = recyclerView;
    }
}
