/*
 * Binds the credit note details screen. mapBindings places the inflated views in six slots by id,
 * and the header image and the two header texts go to ImageTitleBinding. When slot 1 holds an
 * included layout, the constructor checks that five named children exist before it finishes setup,
 * and throws if any is missing. The binding holds no variables, so a rebind only resets
 * mDirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class ActivityCreditNoteDetailsV2Binding extends ImageTitleBinding {

    /**
     * Maps layout view ids to array slots. Slot 0 is the root, and slot 1 has no id in this table.
     */
    public static final SparseIntArray sViewIndexes = new SparseIntArray();

    static {
        sViewIndexes.put(R.id.header_cl, 2);
        sViewIndexes.put(R.id.back_hiv, 3);
        sViewIndexes.put(R.id.header_text_hptv, 4);
        sViewIndexes.put(R.id.sub_header_text_hptv, 5);
    }

    public long mDirtyFlags;

    public ActivityCreditNoteDetailsV2Binding(DataBindingComponent component, View parent) {
        this(component, parent, mapBindings(component, parent, 6, null, sViewIndexes));
    }

    private ActivityCreditNoteDetailsV2Binding(DataBindingComponent component, View parent, Object[] bindings) {
        // The header image comes from slot 3 and the header and sub-header texts from slots 4 and
        // 5. The header ConstraintLayout in slot 2 is not handed to ImageTitleBinding.
        super(component, parent, (HPImageView) bindings[3], (HPTextView) bindings[4], (HPTextView) bindings[5]);
        // Starts with every bit set. invalidateAll at the end of either branch narrows it to 1.
        mDirtyFlags = -1L;
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[2];
        Object includedRoot = bindings[1];

        // When slot 1 is null, the child checks are skipped and setup runs exactly as in the else
        // branch.
        if (includedRoot != null) {
            View view = (View) includedRoot;
            // The included root must be a RelativeLayout, or construction throws
            // ClassCastException here.
            RelativeLayout relativeLayout = (RelativeLayout) view;

            // The included credit note layout must contain each of these children
            int id = R.id.credit_note_amount;
            // The checks run in order and stop at the first child that is not found, leaving id on
            // that child. For example, if credit_note_number is absent, the exception names
            // credit_note_number.
            if ((HPTextView) com.google.android.play.core.splitinstall.l0.N(id, view) != null) {
                id = R.id.credit_note_date;
                if ((HPTextView) com.google.android.play.core.splitinstall.l0.N(id, view) != null) {
                    id = R.id.credit_note_number;
                    if ((HPTextView) com.google.android.play.core.splitinstall.l0.N(id, view) != null) {
                        id = R.id.credit_note_product_list_parent;
                        if ((LinearLayout) com.google.android.play.core.splitinstall.l0.N(id, view) != null) {
                            id = R.id.tv_refund_details;
                            if ((HPTextView) com.google.android.play.core.splitinstall.l0.N(id, view) != null) {
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                setRootTag(parent);
                                invalidateAll();
                                // Returning here means the exception below is thrown only when one
                                // of the five checks fails.
                                return;
                            }
                        }
                    }
                }
            }

            // Converts the failing numeric id into its resource name so the message is readable.
            String resourceName = view.getResources().getResourceName(id);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            ((ConstraintLayout) bindings[0]).setTag(null);
            setRootTag(parent);
            invalidateAll();
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables to push into views, so a pass only clears the flag and
            // hasPendingBindings turns false.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

}
