/*
 * Holds the views of an orders listing layout as final fields set once by the constructor,
 * including a nested NoOrdersBindingBase for an included layout. inflate creates a concrete
 * instance through ViewDataBinding.inflateInternal with the default binding component. The base
 * class gets one observable local field slot. Three getters return existing fields under names
 * taken from layout ids.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.databinding.NoOrdersBindingBase;
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;
import com.elsavo.app.utility.HPToolbarView;

public abstract class OrdersListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public OrdersListBinding(Object bindingComponent, View root, ConstraintLayout rootContainer, HPMediaView headerMedia, Group itemsGroup, RecyclerView itemList, HPOrdersPayNowView payNowView, ConstraintLayout footerContainer, View dividerView, HPToolbarView toolbarView, RecyclerView secondaryList, HPRefreshView refreshView, NoOrdersBindingBase noOrders) {
        // One observable local field slot, so a subclass that registers an observable uses local
        // field id 0.
        super(bindingComponent, root, 1);

        this.rootContainer = rootContainer;

        this.headerMedia = headerMedia;

        this.itemsGroup = itemsGroup;

        this.itemList = itemList;

        this.payNowView = payNowView;

        this.footerContainer = footerContainer;

        this.dividerView = dividerView;

        this.toolbarView = toolbarView;

        this.secondaryList = secondaryList;

        this.refreshView = refreshView;

        this.noOrders = noOrders;
    }

    // fields
    public final ConstraintLayout rootContainer;

    public final HPMediaView headerMedia;

    /**
     * A ConstraintLayout Group, so its visibility applies to every view it references.
     */
    public final Group itemsGroup;

    public final RecyclerView itemList;

    public final HPOrdersPayNowView payNowView;

    public final ConstraintLayout footerContainer;

    public final View dividerView;

    public final HPToolbarView toolbarView;

    public final RecyclerView secondaryList;

    public final HPRefreshView refreshView;

    /**
     * A nested binding object for an included layout; its views are its own fields.
     */
    public final NoOrdersBindingBase noOrders;

    /**
     * Inflates fragment_hp_order_listing and binds it with the default binding component.
     */
    public static OrdersListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // If the layout maps to a different binding class, the cast of the generic result throws
        // ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_order_listing, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The creditNudgerHmv view. */
    public HPMediaView getCreditNudgerHmv() {
        return headerMedia;
    }

    /** The hpPayNow view. */
    public HPOrdersPayNowView getHpPayNow() {
        return payNowView;
    }

    /** The pay-now bar's top shadow (hp_pay_now_shadow), as the listing's observer names it. */
    public View getPayNowDivider() {
        // Returns the same View as dividerView; no separate view backs this name.
        return dividerView;
    }
}
