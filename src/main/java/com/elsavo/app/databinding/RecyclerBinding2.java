/*
 * Holds the single RecyclerView of a bound layout as a final field, with no observable fields
 * tracked.
 */
package com.elsavo.app.databinding;

import android.view.View;

abstract public class RecyclerBinding2 extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerBinding2(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    public static final int defaultFlags = 0;
}
