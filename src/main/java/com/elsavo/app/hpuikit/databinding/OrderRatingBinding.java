/*
 * Concrete binding for the order rating pop-up that fills OrderRatingBaseBinding with text, image,
 * image-list and rating views. The constructor maps eleven ids plus the root into an array, passes
 * ten of the id slots and the root to the parent, clears the root's tag, stores this binding on
 * the root and marks it dirty. invalidateAll, hasPendingBindings and executeBindings share one
 * lock-guarded dirty flag; executeBindings clears it and writes no view.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;

public final class OrderRatingBinding extends OrderRatingBaseBinding {

    /**
     * Set to -1 until the constructor's invalidateAll stores 1.
     */
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and discards the value.
        return true;
    }

    public static final SparseIntArray viewIds;
    static{
        // The ids take slots 1 to 11; slot 0 holds the root.
        viewIds = new SparseIntArray();
                viewIds.put(R.id.popup_header_htv, 1);
                viewIds.put(R.id.cross_hiv, 2);
                viewIds.put(R.id.order_mcv, 3);
                viewIds.put(R.id.products_hiiv, 4);
                viewIds.put(R.id.order_items_hitv, 5);
                viewIds.put(R.id.product_hiv, 6);
                viewIds.put(R.id.title_hitv, 7);
                viewIds.put(R.id.subtitle_hitv, 8);
                viewIds.put(R.id.body_hitv, 9);
                viewIds.put(R.id.order_rating_header_htv, 10);
                viewIds.put(R.id.order_rating_hprv, 11);
            }

        public OrderRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // 12 slots = eleven ids plus the root.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
        }
        private OrderRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: body_hitv (9), cross_hiv (2),
        // order_items_hitv (5), order_rating_header_htv (10), order_rating_hprv (11),
        // popup_header_htv (1), product_hiv (6), products_hiiv (4), subtitle_hitv (8), title_hitv
        // (7) and the root (0). order_mcv at slot 3 is not passed. Six arguments share
        // HPIconTextView, so swapping two would compile but bind the wrong views.
        super(bindingComponent, root
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
                , (com.elsavo.app.hpuikit.molecule.HPRatingView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
                , (com.elsavo.app.hpuikit.organism.HPImageItemsView) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
                                // rootLayout is slot 0; clearing its tag comes before setRootTag
                                // stores the binding on it.
                                this.rootLayout.setTag(null);
                        setRootTag(root);
                        invalidateAll();
                }

            @Override
            public final void invalidateAll() {
            synchronized(this) {
                        // Setting the flag under the lock makes hasPendingBindings true until the
                        // next executeBindings, which requestRebind schedules.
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
                    // The rebind consists only of resetting the flag.
                    dirtyFlags = 0;
                }
                }

            }
