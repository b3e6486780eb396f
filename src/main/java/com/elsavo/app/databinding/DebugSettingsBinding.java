/*
 * Binds the views of a layout with a back icon, a radio group of two buttons, an edit text and a
 * save container, and binds no variables. The public constructor has mapBindings collect nine
 * slots by view id. The private constructor casts the slots the base class takes. The flag methods
 * record whether the rebind queued by invalidateAll has run.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class DebugSettingsBinding extends DebugSettingsBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots run 1 to 8 in table order; slot 0 is the root ConstraintLayout, which needs no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_hiv, 1);
        sViewsWithIds.put(R.id.header_text_hptv, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.url_radio_group, 4);
        sViewsWithIds.put(R.id.debug_hrb, 5);
        sViewsWithIds.put(R.id.release_hrb, 6);
        sViewsWithIds.put(R.id.routing_context_et, 7);
        sViewsWithIds.put(R.id.save_cl, 8);
    }

    public long mDirtyFlags;

    private DebugSettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Six of the eight id slots reach the base constructor, ordered by its parameters rather
        // than by slot: the radio group from slot 4 comes last, after the edit text from 7 and the
        // container from 8.
        super(dataBindingComponent, view, (com.elsavo.app.hpuikit.atom.HPImageView) objArr[1], (com.elsavo.app.hpuikit.atom.HPRadioButton) objArr[5], (com.elsavo.app.hpuikit.atom.HPRadioButton) objArr[6], (androidx.appcompat.widget.AppCompatEditText) objArr[7], (androidx.constraintlayout.widget.ConstraintLayout) objArr[8], (android.widget.RadioGroup) objArr[4]);

        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be looked up again
        // from that view.
        setRootTag(view);

        mDirtyFlags = -1;
        invalidateAll();
    }

    public DebugSettingsBinding(DataBindingComponent dataBindingComponent, View view) {
        // 9 is the root plus the eight mapped ids; a new id in the table needs this count raised
        // with it so its slot fits in the array.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    // Invalidate bitwise binding flags
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are read and written under the instance lock in every method, because the
            // queued rebind runs later than this call.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Check if any pending bindings exist
    // Returns true if it does, false if none exists
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) == (0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }
}
