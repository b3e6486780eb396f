/*
 * Concrete binding for the banner layout that finds its views by id and hands them to
 * BannerBaseBinding. Construction maps the view tree into an array, passes selected entries to the
 * parent, stores this binding on the root and marks it dirty. The dirty flag is the only state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it without writing
 * to any view.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;

public final class BannerBinding extends BannerBaseBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 1 before
     * the binding is returned.
     */
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted but stores nothing, so setting a variable never
        // changes a view.
        return true;
    }

    /**
     * Maps each layout id to its slot in the array built by mapBindings; slot 0 is left for the
     * root view.
     */
    public static final SparseIntArray viewIds;
    static{
        viewIds = new SparseIntArray();
                viewIds.put(R.id.content_cl, 1);
                viewIds.put(R.id.banner_cl, 2);
                viewIds.put(R.id.icon_hiv, 3);
                viewIds.put(R.id.cross_hiv, 4);
            }

        public BannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // The count 5 is the four mapped ids plus the root at slot 0, so slots 0 to 4 exist.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
        }
        /**
         * content_cl at slot 1 is found by mapBindings but kept in no field. Each cast must match
         * the class of the inflated view, or construction throws ClassCastException.
         */
        private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPRoundedImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
                                // Clears the tag that mapBindings used to find the root;
                                // setRootTag then stores this binding on the root view so it can
                                // be looked up from that view.
                                this.rootLayout.setTag(null);
                        setRootTag(root);
                        invalidateAll();
                }

            @Override
            public final void invalidateAll() {
            // The lock keeps this write consistent with the reads in hasPendingBindings and
            // executeBindings across threads; requestRebind is called only after the lock is
            // released.
            synchronized(this) {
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
                    dirtyFlags = 0;
                }
                }

            }
