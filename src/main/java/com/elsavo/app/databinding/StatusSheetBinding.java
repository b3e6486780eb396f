/*
 * Binds a status sheet layout to ButtonImageBinding's fields; the layout holds an icon, a heading,
 * a sub-heading and a completion button. It locates five slots in the inflated tree and passes the
 * four views to the superclass. The binding has no variables, so its dirty flag only marks an
 * invalidate-all request, which executeBindings clears.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class StatusSheetBinding extends ButtonImageBinding  {

    /**
     * Maps the four ids to slots 1 to 4, for example R.id.complete_button to slot 4; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_hiv, 1);
        sViewsWithIds.put(R.id.heading_hitv, 2);
        sViewsWithIds.put(R.id.sub_heading_hitv, 3);
        sViewsWithIds.put(R.id.complete_button, 4);
    }

    public StatusSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private StatusSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the superclass's parameter order, the button from slot 4 is passed first and
        // the sub-heading from slot 3 is passed last.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x1 over the all-ones start value and schedules the first binding pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the bit; there is no bound value to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
