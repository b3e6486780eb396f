/*
 * Binds a date filter layout of 23 view slots. The public constructor maps the views by the ids in
 * VIEW_ID_MAP into an array, and the private constructor casts chosen slots and hands them to the
 * base binding. A single dirty flag is the only state: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reads it. No variables or observable
 * fields take part, so a rebind only resets the flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class DateFilterBinding extends CheckoutFormBinding {

    /**
     * Maps each view id to its slot in the lookup array. Slot 0 holds the root, so ids start at 1.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts at -1, so the binding reads as pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.header_cl, 1);
        VIEW_ID_MAP.put(R.id.bg_image, 2);
        VIEW_ID_MAP.put(R.id.back_hiv, 3);
        VIEW_ID_MAP.put(R.id.header_hitv, 4);
        VIEW_ID_MAP.put(R.id.sub_header_hitv, 5);
        VIEW_ID_MAP.put(R.id.header_image, 6);
        VIEW_ID_MAP.put(R.id.dates_mcv, 7);
        VIEW_ID_MAP.put(R.id.filter_rv, 8);
        VIEW_ID_MAP.put(R.id.til_start_date, 9);
        VIEW_ID_MAP.put(R.id.et_start_date, 10);
        VIEW_ID_MAP.put(R.id.start_date_hiv, 11);
        VIEW_ID_MAP.put(R.id.til_end_date, 12);
        VIEW_ID_MAP.put(R.id.et_end_date, 13);
        VIEW_ID_MAP.put(R.id.end_date_hiv, 14);
        VIEW_ID_MAP.put(R.id.note_rv, 15);
        VIEW_ID_MAP.put(R.id.ctas_cl, 16);
        VIEW_ID_MAP.put(R.id.secondary_cta_mb, 17);
        VIEW_ID_MAP.put(R.id.primary_cta_mb, 18);
        VIEW_ID_MAP.put(R.id.bottom_nudge, 19);
        VIEW_ID_MAP.put(R.id.nudge_hiv, 20);
        VIEW_ID_MAP.put(R.id.nudge_hitv, 21);
        VIEW_ID_MAP.put(R.id.view_line, 22);
    }

    @Override
    public final void executeBindings() {
        // Locked because invalidateAll and hasPendingBindings use the same flag from whatever
        // thread calls them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public DateFilterBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 must stay one above the highest slot in VIEW_ID_MAP, which is 22; a smaller
        // count leaves no room for the last view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, VIEW_ID_MAP));
    }

    // Views are looked up once and then handed to the base binding
    private DateFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 9, 12 and 22 are looked up but not passed on. The argument order follows the
        // base constructor, not the slot numbers.
        super(
                bindingComponent,
                root,
                ((HPImageView) bindings[3]),
                ((HPImageView) bindings[2]),
                ((LinearLayoutCompat) bindings[19]),
                ((ConstraintLayout) bindings[16]),
                ((MaterialCardView) bindings[7]),
                ((HPImageView) bindings[14]),
                ((TextInputEditText) bindings[13]),
                ((TextInputEditText) bindings[10]),
                ((RecyclerView) bindings[8]),
                ((HPIconTextView) bindings[4]),
                ((HPImageView) bindings[6]),
                ((RecyclerView) bindings[15]),
                ((HPIconTextView) bindings[21]),
                ((HPImageView) bindings[20]),
                ((MaterialButton) bindings[18]),
                ((MaterialButton) bindings[17]),
                ((HPImageView) bindings[11]),
                ((HPIconTextView) bindings[5]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after slot 0's tag is cleared, so the root ends up tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called after the lock is released, so scheduling does not hold the monitor.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
