/*
 * Locates the views of a screen showing three text terms, each paired with an HPMediaView, along
 * with a back icon, a toolbar text, a heading and a proceed button, and hands them to the
 * superclass. mapBindings fills an 11-slot array, with the ConstraintLayout root at index 0 and
 * the VIEW_ID_MAP ids at 1 to 10. The dirty flag only records that a rebind is pending, because
 * executeBindings makes no view updates.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class FragmentCreditTermsAndConditionsBinding extends TermsAndConditionsBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        // There are no included layouts, hence the null passed to mapBindings; each slot number
        // must stay below 11.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.back_icon, 1);
        VIEW_ID_MAP.put(R.id.credit_onboard_tandc_toolbar, 2);
        VIEW_ID_MAP.put(R.id.heading_hitv, 3);
        VIEW_ID_MAP.put(R.id.terms_img_1, 4);
        VIEW_ID_MAP.put(R.id.term_1, 5);
        VIEW_ID_MAP.put(R.id.term_2, 6);
        VIEW_ID_MAP.put(R.id.terms_img_2, 7);
        VIEW_ID_MAP.put(R.id.term_3, 8);
        VIEW_ID_MAP.put(R.id.terms_img_3, 9);
        VIEW_ID_MAP.put(R.id.proceed_btn, 10);
    }

    public FragmentCreditTermsAndConditionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_MAP));
    }

    private FragmentCreditTermsAndConditionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Media views come from slots 4, 7 and 9 and the text terms from 5, 6 and 8, matching
        // terms_img_1 to 3 and term_1 to 3 in VIEW_ID_MAP.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (HPIconTextView) bindings[2], (HPIconTextView) bindings[3], (AppCompatButton) bindings[10], (HPIconTextView) bindings[5], (HPIconTextView) bindings[6], (HPIconTextView) bindings[8], (HPMediaView) bindings[4], (HPMediaView) bindings[7], (HPMediaView) bindings[9]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no expressions are evaluated.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
}
