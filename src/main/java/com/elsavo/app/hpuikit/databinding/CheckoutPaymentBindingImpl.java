/*
 * Builds an AbstractCheckoutPaymentBinding from an already-inflated view tree. A static id-to-slot
 * table tells ViewDataBinding.mapBindings where to put each view it finds. The private constructor
 * casts the slots to the field types and passes them up. It then clears the root's tag, records
 * this binding on the root and marks it dirty. The layout binds no variables, so a scheduled
 * rebind only clears the dirty flag and changes no view.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.services.partner.R;

public final class CheckoutPaymentBindingImpl extends AbstractCheckoutPaymentBinding {

    /**
     * Keys are view ids and values are slot indices 1 to 18. Slot 0 is kept for the root, which
     * mapBindings places by its layout tag rather than by id.
     */
    public static final @Nullable SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_description_llc, 1);
        sViewsWithIds.put(R.id.payment_description_hitv, 2);
        sViewsWithIds.put(R.id.msg_fl, 3);
        sViewsWithIds.put(R.id.msg_htv, 4);
        sViewsWithIds.put(R.id.tooltip_container_cl, 5);
        sViewsWithIds.put(R.id.tooltip_cl, 6);
        sViewsWithIds.put(R.id.tooltip_tag_hitv, 7);
        sViewsWithIds.put(R.id.tooltip_icon, 8);
        sViewsWithIds.put(R.id.tooltip_tag_triangle_hpiv, 9);
        sViewsWithIds.put(R.id.default_payment_method_cl, 10);
        sViewsWithIds.put(R.id.default_payment_method_icon_hiv, 11);
        sViewsWithIds.put(R.id.default_payment_method_title_htv, 12);
        sViewsWithIds.put(R.id.default_payment_method_arrow_hiv, 13);
        sViewsWithIds.put(R.id.default_payment_method_sub_title_htv, 14);
        sViewsWithIds.put(R.id.cart_wrapper_cl, 15);
        sViewsWithIds.put(R.id.checkout_htv, 16);
        sViewsWithIds.put(R.id.checkout_hiv, 17);
        sViewsWithIds.put(R.id.checkout_progress, 18);
    }

    public CheckoutPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: 18 mapped ids plus the root in slot 0. It must stay larger than
        // every index in the table, or mapBindings would write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private CheckoutPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // cart_wrapper_cl is mapped to 15 and bindings[15] is passed first as cartWrapper. If a
        // view's class in the layout differs from its cast, construction fails with
        // ClassCastException.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[16]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[9]
            );
        // This runs after super, so rootLayout is already assigned. It removes the layout tag that
        // mapBindings read to put the root in slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Field initializers run right after super returns, so mDirtyFlags is all ones by this
        // point. This call replaces it with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses. Any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executePendingBindings, which calls executeBindings
        // below.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Any id is reported as set, and the value is not
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views. Clearing the flags makes hasPendingBindings
            // return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
