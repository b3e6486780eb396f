/*
 * Binds the phone login layout through eleven slots: the root ConstraintLayout at 0 and ten
 * id-mapped views at 1 to 10. These include a pager, a tab strip, the phone number field, an error
 * line and a continue button. The public constructor maps the inflated tree, and the private one
 * casts each slot into the base class, tags the root and marks the binding dirty. Pending state is
 * one bit in dirtyFlags: invalidateAll sets it and executeBindings clears it, because no variables
 * or observed fields are handled.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class FragmentPhoneLoginBinding extends FragmentPhoneLoginBaseBinding {

    public static final SparseIntArray viewIds;

    /**
     * The initial -1 keeps hasPendingBindings true until the first execution.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The slot numbers here are fixed positions in the array that the private constructor
        // reads back.
        sparseIntArray.put(R.id.intro_vp, 1);
        sparseIntArray.put(R.id.tab_layout, 2);
        sparseIntArray.put(R.id.debug_activity_view, 3);
        sparseIntArray.put(R.id.cap_view, 4);
        sparseIntArray.put(R.id.bottom_container_llc, 5);
        sparseIntArray.put(R.id.phone_no_llc, 6);
        sparseIntArray.put(R.id.flag_hitv, 7);
        sparseIntArray.put(R.id.phone_no_et, 8);
        sparseIntArray.put(R.id.error_hitv, 9);
        sparseIntArray.put(R.id.continue_cta, 10);
    }

    public FragmentPhoneLoginBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count of 11 covers the root plus the ten ids above, and null means nothing in the
        // layout is an included binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, viewIds));
    }

    private FragmentPhoneLoginBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The base constructor takes views in its own order; for example slot 5,
        // bottom_container_llc, comes first and slot 10, continue_cta, comes third. cap_view and
        // debug_activity_view are passed as plain View.
        super(dataBindingComponent, view, (LinearLayoutCompat) objArr[5], (View) objArr[4], (MaterialButton) objArr[10], (View) objArr[3], (HPIconTextView) objArr[9], (ViewPager2) objArr[1], (EditText) objArr[8], (LinearLayoutCompat) objArr[6], (TabLayout) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding in the root's tag so the view can be mapped back to it.
        setRootTag(view);
        // Marks the binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No data drives the views, so executing only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit and asks the library to schedule a pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Reports every change notice as unhandled, since no fields are observed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Accepts any id and discards the value, so setting a variable never changes the views.
        return true;
    }
}
