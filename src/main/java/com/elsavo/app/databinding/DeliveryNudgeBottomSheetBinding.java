/*
 * Wires a bottom sheet layout to its base binding from the views mapBindings finds: a title, a
 * close icon, an app bar, media and text, a slots list and a footer button. After construction,
 * invalidateAll leaves one dirty bit set until the scheduled rebind calls executeBindings. That
 * call only clears the bit, since setVariable stores nothing and onFieldChange reports no change.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class DeliveryNudgeBottomSheetBinding extends DeliveryNudgeBottomSheetBindingBase {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags = -1L;


    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.empty_top_space, 1);
        VIEW_ID_MAP.put(R.id.title_hitv, 2);
        VIEW_ID_MAP.put(R.id.cross_hpiv, 3);
        VIEW_ID_MAP.put(R.id.content_coordinator_layout, 4);
        VIEW_ID_MAP.put(R.id.app_bar, 5);
        VIEW_ID_MAP.put(R.id.delivery_nudge_llc, 6);
        VIEW_ID_MAP.put(R.id.delivery_nudge_image_hpmv, 7);
        VIEW_ID_MAP.put(R.id.delivery_nudge_text_hitv, 8);
        VIEW_ID_MAP.put(R.id.slots_rv, 9);
        VIEW_ID_MAP.put(R.id.footer_cl, 10);
        VIEW_ID_MAP.put(R.id.cta_mb, 11);
    }

    public DeliveryNudgeBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: slot 0 is the root and 1 to 11 come from VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_ID_MAP));
    }

    private DeliveryNudgeBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed in too, cast to ConstraintLayout, so the layout's root
        // must be that class.
        super(bindingComponent, root, (AppBarLayout) bindings[5], (ConstraintLayout) bindings[0],
                (HPImageView) bindings[3], (MaterialButton) bindings[11], (HPMediaView) bindings[7],
                (LinearLayoutCompat) bindings[6], (HPIconTextView) bindings[8], (View) bindings[1],
                (RecyclerView) bindings[9], (HPIconTextView) bindings[2]);
        // rootLayout is a base field and is read only after super returns. Its tag is cleared, and
        // setRootTag then stores this binding on root.
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library no observed field made the binding dirty, so field
        // changes never request a rebind.
        return false;
    }

}
