/*
 * Binds a popup layout with a close image, a heading text, a RecyclerView and a MaterialButton,
 * all found once by mapBindings and passed to the base binding. It has no variables or observed
 * fields, so the dirty flag only tracks a first bind: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class PopupHpCodInfoBinding extends ButtonListBinding {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags = -1;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids fill slots 1 to 4; slot 0 is the root, so mapBindings is asked for 5 slots.
        VIEWS_WITH_IDS.put(R.id.close_hiv, 1);
        VIEWS_WITH_IDS.put(R.id.heading_hitv, 2);
        VIEWS_WITH_IDS.put(R.id.cod_rv, 3);
        VIEWS_WITH_IDS.put(R.id.okay_button, 4);
    }

    public PopupHpCodInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    // The layout's views are mapped once and shared by the base binding and this one.
    private PopupHpCodInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the slots in the order 1, 3, 2, 4, not in slot order.
        super(bindingComponent, root, (HPImageView) bindings[1], (RecyclerView) bindings[3], (HPIconTextView) bindings[2], (MaterialButton) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it at once, so the flag
        // stays set until that pass.
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
