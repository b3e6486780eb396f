/*
 * Concrete binding for a due-amount dialog layout that passes eight mapped views to
 * AbstractIconCardBinding. Its constructor maps nine ids plus the root, casts each slot to the
 * view class the parent expects, clears the root's tag, stores this binding on the root and marks
 * it dirty. One lock-guarded dirty flag links invalidateAll, hasPendingBindings and
 * executeBindings, and executeBindings only resets it.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;

public final class DueAmountDialogBinding extends AbstractIconCardBinding {

    /**
     * -1 until the constructor's invalidateAll stores 1.
     */
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the variable.
        return true;
    }

    public static final SparseIntArray viewIds;
    static{
        // Each id gets a slot from 1 to 9; slot 0 is the root.
        viewIds = new SparseIntArray();
                viewIds.put(R.id.dueAmountHeaderHitv, 1);
                viewIds.put(R.id.close_hiv, 2);
                viewIds.put(R.id.separator1, 3);
                viewIds.put(R.id.due_amount_description_hitv, 4);
                viewIds.put(R.id.mcv_change_number, 5);
                viewIds.put(R.id.tv_change_number, 6);
                viewIds.put(R.id.proceed_hpb, 7);
                viewIds.put(R.id.call_icon_image, 8);
                viewIds.put(R.id.proceed_text, 9);
            }

        public DueAmountDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // 10 slots: nine ids and the root.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
        }
        private DueAmountDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (separator1) is not passed, and the root at slot 0 goes to no parent parameter. A
        // cast that does not fit the inflated view throws ClassCastException here; for example,
        // proceed_hpb must be a MaterialCardView.
        super(bindingComponent, root
                , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
                );
                                ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
                        // Since no field holds the root, its tag is cleared through the array slot
                        // instead; setRootTag then keeps this binding on the root view.
                        setRootTag(root);
                        invalidateAll();
                }

            @Override
            public final void invalidateAll() {
            synchronized(this) {
                        // Marking the binding dirty under the lock makes hasPendingBindings return
                        // true until executeBindings resets the flag.
                        dirtyFlags = 0x1L;
                    }
                    requestRebind();
                }

            @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
            return false;
        }

            @Override
            public final void executeBindings() {
            synchronized(this) {
                    // No view is updated; the rebind only clears the flag.
                    dirtyFlags = 0;
                }
                }

            }
