/*
 * Concrete binding for a confirm dialog layout that fills DialogBaseBinding with header, icon,
 * description and two button views. Construction maps ten ids plus the root, hands eight of those
 * slots to the parent, stores this binding on the root and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one lock-guarded dirty flag, and executeBindings
 * resets it without updating any view.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;

public final class ConfirmDialogBinding extends DialogBaseBinding {

    /**
     * Begins as -1 and becomes 1 once the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, and the value is discarded.
        return true;
    }

    /**
     * These ids take slots 1 to 10; slot 0 holds the root.
     */
    public static final SparseIntArray viewIds;
    static{
        viewIds = new SparseIntArray();
                viewIds.put(R.id.content_cl, 1);
                viewIds.put(R.id.header_cl, 2);
                viewIds.put(R.id.header_htv, 3);
                viewIds.put(R.id.separator, 4);
                viewIds.put(R.id.middle_container, 5);
                viewIds.put(R.id.icon_hiv, 6);
                viewIds.put(R.id.description_htv, 7);
                viewIds.put(R.id.ctas_cv, 8);
                viewIds.put(R.id.cancel_htv, 9);
                viewIds.put(R.id.ok_htv, 10);
            }

        public ConfirmDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // The count 11 is ten ids plus the root.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
        }
        private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, cancel_htv (slot 9) becomes
        // cancelButton, content_cl (1) becomes contentContainer, ok_htv (10) becomes okButton, and
        // the root (0) fills the last parameter, ctaContainer. Slots 4, 5 and 8 are not kept.
        super(bindingComponent, root
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
                                // Because ctaContainer holds slot 0, this clears the root's tag
                                // before setRootTag stores the binding on it.
                                this.ctaContainer.setTag(null);
                        setRootTag(root);
                        invalidateAll();
                }

            @Override
            public final void invalidateAll() {
            synchronized(this) {
                        // The lock pairs this write with the check in hasPendingBindings; the
                        // rebind is requested after the lock is released.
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
                    // Resetting the flag under the lock is all a rebind does for this layout.
                    dirtyFlags = 0;
                }
                }

            }
