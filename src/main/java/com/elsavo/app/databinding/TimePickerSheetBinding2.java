/*
 * Binds a ConstraintLayout-rooted sheet containing a TimePicker for TimePickerSheetBinding. Eight
 * ids fill slots 1 to 8 of a nine-slot array built by mapBindings, and the private constructor
 * passes all nine slots, root included, to the base constructor. Binding work is limited to a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class TimePickerSheetBinding2 extends TimePickerSheetBinding {

    /**
     * Maps ids to slot numbers; slot 0 stays for the root.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(com.application.services.partner.R.id.transparent_top_view, 1);
        VIEW_IDS.put(com.application.services.partner.R.id.cross_hiv, 2);
        VIEW_IDS.put(com.application.services.partner.R.id.content_cl, 3);
        VIEW_IDS.put(com.application.services.partner.R.id.heading_hitv, 4);
        VIEW_IDS.put(com.application.services.partner.R.id.sub_heading_hitv, 5);
        VIEW_IDS.put(com.application.services.partner.R.id.time_picker, 6);
        VIEW_IDS.put(com.application.services.partner.R.id.primary_cta_mb, 7);
        VIEW_IDS.put(com.application.services.partner.R.id.progress, 8);
    }

    /**
     * Pending while nonzero; starts at -1 and becomes 1 in the constructor.
     */
    public long dirtyFlags = -1;

    public TimePickerSheetBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    // Receives the views found under root, indexed as in VIEW_IDS
    private TimePickerSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three arguments are ConstraintLayout (slots 0, 3 and 8) and two are HPIconTextView
        // (slots 4 and 5), so their order decides which base field holds which view; slot 8 is the
        // progress id, cast to ConstraintLayout. The last argument, slot 1, is a plain View.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[3],
                (HPImageView) bindings[2],
                (HPIconTextView) bindings[4],
                (MaterialButton) bindings[7],
                (ConstraintLayout) bindings[8],
                (HPIconTextView) bindings[5],
                (TimePicker) bindings[6],
                (View) bindings[1]);
        // topLayout is an inherited field; its tag is cleared before setRootTag attaches this
        // binding to root.
        this.topLayout.setTag(null);
        setRootTag(root);
        // Starts the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Shares this lock with hasPendingBindings and executeBindings.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and keeps nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observed fields, so this returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears dirtyFlags; there is nothing else to bind.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
