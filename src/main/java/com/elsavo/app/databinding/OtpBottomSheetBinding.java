/*
 * Binds an OTP entry bottom sheet that has no variables, includes or observed fields. mapBindings
 * fills 13 slots, the root at 0 and ids 1 to 12, and the constructor casts all of them to the
 * superclass types in that constructor's parameter order. It then clears the container tag and
 * starts one rebind. mDirtyFlags holds a single bit under synchronized(this), and executeBindings
 * clears it without touching any view.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class OtpBottomSheetBinding extends FormFieldsBinding {


    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.headerHtv, 1);
        viewsWithIds.put(R.id.closeHiv, 2);
        viewsWithIds.put(R.id.descriptionHtv, 3);
        viewsWithIds.put(R.id.otpHtil, 4);
        viewsWithIds.put(R.id.otpHiet, 5);
        viewsWithIds.put(R.id.otpErrorHitv, 6);
        viewsWithIds.put(R.id.otpTimerHiet, 7);
        viewsWithIds.put(R.id.otpResendHiet, 8);
        viewsWithIds.put(R.id.separator1, 9);
        viewsWithIds.put(R.id.ctaCl, 10);
        viewsWithIds.put(R.id.ctaHitv, 11);
        viewsWithIds.put(R.id.progress, 12);
    }

    public OtpBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewsWithIds));
    }

    private OtpBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] indexedViews) {
        // The order follows the superclass parameters, not the slots: slot 2 (closeHiv) is first
        // and the root at slot 0 second. The three ConstraintLayout slots 0, 10 and 12 and the
        // four HPIconTextView slots could be swapped without a compile error.
        super(bindingComponent, root,
            (com.elsavo.app.hpuikit.atom.HPImageView) indexedViews[2], (androidx.constraintlayout.widget.ConstraintLayout) indexedViews[0],
            (androidx.constraintlayout.widget.ConstraintLayout) indexedViews[10], (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[11],
            (com.elsavo.app.hpuikit.atom.HPTextView) indexedViews[3], (com.elsavo.app.hpuikit.atom.HPTextView) indexedViews[1], (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[6],
            (com.google.android.material.textfield.TextInputEditText) indexedViews[5], (com.elsavo.app.hpuikit.atom.HPTextInputLayout) indexedViews[4], (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[8],
            (com.elsavo.app.hpuikit.atom.HPIconTextView) indexedViews[7], (androidx.constraintlayout.widget.ConstraintLayout) indexedViews[12], (android.view.View) indexedViews[9]
        );
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit suffices because onFieldChange always returns false.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
