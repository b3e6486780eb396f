/*
 * Concrete binding for a checkout layout with wallet, payment-method, pay-now, reorder and
 * credit-note views, built on ContainerBinding. Construction maps 21 ids and the root into an
 * array but passes only the root to the parent, so none of the other views can be reached through
 * fields of this class. The constructor then stores the binding on the root and marks it dirty.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag, and executeBindings
 * does nothing but clear it.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.databinding.ContainerBinding;

public final class CheckoutBinding extends ContainerBinding {

    /**
     * -1 sets all bits until the constructor's invalidateAll narrows the value to 1.
     */
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps none of the values.
        return true;
    }

    /**
     * Keys are layout ids and values are slots 1 to 21 in the mapped array; slot 0 holds the root.
     */
    public static final SparseIntArray viewIds;
    static{
        viewIds = new SparseIntArray();
                viewIds.put(R.id.total_amount_label_htv, 1);
                viewIds.put(R.id.tnc_htv, 2);
                viewIds.put(R.id.total_amount_htv, 3);
                viewIds.put(R.id.wallet_cl, 4);
                viewIds.put(R.id.wallet_cb, 5);
                viewIds.put(R.id.wallet_label_htv, 6);
                viewIds.put(R.id.available_wallet_label_htv, 7);
                viewIds.put(R.id.available_wallet_htv, 8);
                viewIds.put(R.id.wallet_deduction_htv, 9);
                viewIds.put(R.id.default_payment_method_cl, 10);
                viewIds.put(R.id.default_payment_method_icon_hiv, 11);
                viewIds.put(R.id.default_payment_method_title_htv, 12);
                viewIds.put(R.id.default_payment_method_arrow_hiv, 13);
                viewIds.put(R.id.default_payment_method_sub_title_htv, 14);
                viewIds.put(R.id.pay_now_cta_cl, 15);
                viewIds.put(R.id.checkout_htv, 16);
                viewIds.put(R.id.checkout_hiv, 17);
                viewIds.put(R.id.pay_now_progress, 18);
                viewIds.put(R.id.reorder_hciv, 19);
                viewIds.put(R.id.reorder_progress, 20);
                viewIds.put(R.id.credit_notes_hciv, 21);
            }

        public CheckoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // 22 slots are 21 mapped ids plus the root, so a new id needs both a new viewIds entry
            // and a larger count.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIds));
        }
        private CheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 0 reaches the parent; the rest of the array is dropped when this call returns.
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
                                // rootLayout is the parent's field, here holding the slot-0 root.
                                // Its tag is cleared before setRootTag ties this binding to the
                                // root view.
                                this.rootLayout.setTag(null);
                        setRootTag(root);
                        invalidateAll();
                }

            @Override
            public final void invalidateAll() {
            synchronized(this) {
                        // Setting the flag under the lock and calling requestRebind outside it
                        // makes hasPendingBindings report true until executeBindings runs.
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
                    // No view is written here; clearing the flag is the whole rebind.
                    dirtyFlags = 0;
                }
                }

            }
