/*
 * Binds the FAQ screen layout: mapBindings finds the root ConstraintLayout plus a back image, a
 * header text and a RecyclerView, and the private constructor hands the three child views to the
 * base binding. With no variables or observed fields, the dirty flag only records that a first
 * bind is owed. invalidateAll sets it and schedules a rebind, and executeBindings clears it
 * without changing any view.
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
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class ActivityHpFaqBinding extends ImageTextListBinding {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts at -1, every bit set, so hasPendingBindings is true until executeBindings first runs.
     */
    public long mDirtyFlags = -1;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids map to slots 1 to 3 of the mapped array; slot 0 holds the root, so the array size
        // passed below is 4.
        VIEWS_WITH_IDS.put(R.id.back_hiv, 1);
        VIEWS_WITH_IDS.put(R.id.header_text_hptv, 2);
        VIEWS_WITH_IDS.put(R.id.rv_faq, 3);
    }

    public ActivityHpFaqBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    // The layout's views are mapped once and shared by the base binding and this one.
    private ActivityHpFaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HPImageView) bindings[1], (HPTextView) bindings[2], (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
