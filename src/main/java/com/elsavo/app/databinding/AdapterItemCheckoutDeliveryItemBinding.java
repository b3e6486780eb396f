package com.elsavo.app.databinding;

import android.view.View;

/**
 * Binding of adapter_item_checkout_delivery_item: 12 id'd views plus the root, none of them driven
 * by expressions. The slot numbers below follow the layout's order.
 */
public final class AdapterItemCheckoutDeliveryItemBinding extends MediaItemsBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.application.services.partner.R.id.slot_time_hitv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.slot_type_hitv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.delivery_charge_hitv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.nudge_layout, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.nudge_tag_layout, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.nudge_hmv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.nudge_tag_hitv, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.nudge_sub_tag_hitv, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.nudge_tag_triangle_hpiv, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.products_hiiv, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.items_hitv, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.separator_view, 12);
    }

    public AdapterItemCheckoutDeliveryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 and the ids at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    /**
     * Arguments follow MediaItemsBinding's constructor: actionIcon, primaryIcon, secondaryIcon,
     * itemContainer, secondaryContainer, mediaView, tertiaryIcon, badgeText, imageView, imageItems,
     * viewHolder, titleText.
     */
    private AdapterItemCheckoutDeliveryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[9]
            , (com.elsavo.app.hpuikit.organism.HPImageItemsView) bindings[10]
            , (android.view.View) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
