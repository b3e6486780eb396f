/*
 * Builds an AbstractNudgeBinding from an inflated pop-up tree. Nine ids map to slots 1 to 9 and
 * the root fills slot 0. The private constructor passes eight of those views up in the parent's
 * parameter order. It then clears the root's tag, stores this binding on the root and marks it
 * dirty. There are no variables or observed fields, so executeBindings only clears the flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.services.partner.R;

public final class NudgeBindingImpl extends AbstractNudgeBinding {

    public static final @Nullable SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_cl, 1);
        sViewsWithIds.put(R.id.header_htv, 2);
        sViewsWithIds.put(R.id.close_hiv, 3);
        sViewsWithIds.put(R.id.separator1, 4);
        sViewsWithIds.put(R.id.nudge_message_ll, 5);
        sViewsWithIds.put(R.id.nudge_image_hpmv, 6);
        sViewsWithIds.put(R.id.nudge_message_hitv, 7);
        sViewsWithIds.put(R.id.delivery_slots_rv, 8);
        sViewsWithIds.put(R.id.delivery_message_hitv, 9);
    }

    public NudgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: nine mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private NudgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order: close_hiv (3) comes first as closeButton and
        // delivery_message_hitv (9) second as deliveryMessageText. Slots 9 and 7 are both
        // HPIconTextView, so swapping them would still cast and silently switch the two messages.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout was set by super to the slot-0 view. Clearing it here removes the layout tag
        // that mapBindings used to place it.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones flag with 1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag counts as pending. After construction the flag stays at 1 until
                // executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared. Every id returns true and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The only work is resetting the flag. The views keep whatever state callers gave
            // them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
