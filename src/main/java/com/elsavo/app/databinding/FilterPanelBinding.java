/*
 * Holds typed references to an inflated horizontal products panel: a title text, two icon texts, a
 * container and two lists. The static inflate method creates it through the data binding runtime
 * with the default component. Three getters return the header, the call-to-action and the products
 * list under the names their readers use.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class FilterPanelBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;
    public final HPIconTextView firstIconTextView;
    public final RecyclerView primaryRecycler;
    public final RecyclerView secondaryRecycler;
    public final HPIconTextView secondIconTextView;
    public final TextView titleText;

    /**
     * The six views are stored as passed: the first and second icon text arguments become the
     * header and the call-to-action, and the first list becomes the products list. No observable
     * local fields are tracked.
     */
    public FilterPanelBinding(Object obj, View view, HPIconTextView hPIconTextView, HPIconTextView hPIconTextView2, TextView textView, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.firstIconTextView = hPIconTextView;
        this.secondIconTextView = hPIconTextView2;
        this.titleText = textView;
        this.container = linearLayoutCompat;
        this.primaryRecycler = recyclerView;
        this.secondaryRecycler = recyclerView2;
    }

    /**
     * Inflates adapter_item_hp_tabbed_horizontal_products and binds it with the default binding component.
     */
    public static FilterPanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_tabbed_horizontal_products, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The headerHitv view. */
    public HPIconTextView getHeaderHitv() {
        return firstIconTextView;
    }

    /** The primaryCtaHitv view. */
    public HPIconTextView getPrimaryCtaHitv() {
        return secondIconTextView;
    }

    /** The productsRv view. */
    public RecyclerView getProductsRv() {
        return primaryRecycler;
    }
}
