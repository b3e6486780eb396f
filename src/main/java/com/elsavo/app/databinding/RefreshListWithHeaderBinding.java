/*
 * Keeps references to a list, a refresh view and two included bindings, a header and a pagination
 * footer, as given by a subclass.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.organism.HPRefreshView;

public abstract class RefreshListWithHeaderBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout, not a view. Its type is ItemLayoutBindingBase,
     * while the footer's type comes from the UI kit package.
     */
    public final ItemLayoutBindingBase includedListHeader;

    public final com.elsavo.app.hpuikit.databinding.TwoTextBinding includedPaginationFooter;

    public final RecyclerView itemList;

    public final HPRefreshView swipeRefresh;

    public RefreshListWithHeaderBinding(java.lang.Object _bindingComponent,
                                        android.view.View _root,
                                        RecyclerView itemList,
                                        ItemLayoutBindingBase includedListHeader,
                                        HPRefreshView swipeRefresh,
                                        com.elsavo.app.hpuikit.databinding.TwoTextBinding includedPaginationFooter) {
        // The 2 tells the base class to track two observable local fields.
        super(_bindingComponent, _root, 2);
        this.itemList = itemList;
        this.includedListHeader = includedListHeader;
        this.swipeRefresh = swipeRefresh;
        this.includedPaginationFooter = includedPaginationFooter;
    }
}
