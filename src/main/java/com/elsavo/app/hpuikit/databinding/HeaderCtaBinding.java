/*
 * Concrete binding for an action-sheet layout with a header image, header and sub-header text, and
 * positive and negative call-to-action views, feeding ActionSheetBaseBinding. The constructor maps
 * six ids and the root, passes every slot to the parent, clears the container's tag, stores this
 * binding on the root and marks it dirty. A single lock-guarded dirty flag ties invalidateAll,
 * hasPendingBindings and executeBindings together, and executeBindings only clears it.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;

public final class HeaderCtaBinding extends ActionSheetBaseBinding {

    /**
     * -1 until invalidateAll in the constructor sets it to 1.
     */
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    public static final SparseIntArray viewIds;
    static{
        // Ids map to slots 1 to 6; slot 0 is the root.
        viewIds = new SparseIntArray();
                viewIds.put(R.id.header_image_hpiv, 1);
                viewIds.put(R.id.header_hitv, 2);
                viewIds.put(R.id.sub_header_hitv, 3);
                viewIds.put(R.id.positive_cta_ll, 4);
                viewIds.put(R.id.positive_cta_hitv, 5);
                viewIds.put(R.id.negative_cta_hitv, 6);
            }

        public HeaderCtaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // 7 = six ids plus the root.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
        }
        private HeaderCtaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes container, 2 headerText, 1 headerImage, 6 negativeCta, 5 positiveCta, 4
        // positiveCtaContainer and 3 subHeaderText. The order must match the parent's parameters,
        // because four of them share HPIconTextView and a swap would still compile.
        super(bindingComponent, root
                , (android.widget.LinearLayout) bindings[0]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
                );
                                // container is the slot-0 root, so this clears the root's tag
                                // before setRootTag stores the binding there.
                                this.container.setTag(null);
                        setRootTag(root);
                        invalidateAll();
                }

            @Override
            public final void invalidateAll() {
            synchronized(this) {
                        // The lock guards the flag; requestRebind follows once it is released.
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
                    // Clearing the flag is the whole rebind; no view changes.
                    dirtyFlags = 0;
                }
                }

            }
