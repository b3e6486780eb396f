/*
 * Binds the search bar layout by mapping its seventeen views once and passing them, cast to their
 * types, to the item layout binding base. The static table maps each of sixteen view ids to an
 * array slot, the library fills the array from the view tree, and slot 0 holds the root container.
 * It keeps one dirty flag under the instance lock: construction invalidates it, which requests a
 * rebind, and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SearchBarBindingImpl extends ItemLayoutBindingBase {

    /**
     * Starts at -1, every bit set, until invalidateAll in the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIndices = new SparseIntArray();
    static {
        viewIndices.put(com.application.services.partner.R.id.search_bar_mcv, 1);
        viewIndices.put(com.application.services.partner.R.id.search_hpiv, 2);
        viewIndices.put(com.application.services.partner.R.id.search_text_hitv, 3);
        viewIndices.put(com.application.services.partner.R.id.search_vf, 4);
        viewIndices.put(com.application.services.partner.R.id.search_et, 5);
        viewIndices.put(com.application.services.partner.R.id.clear_search_hpiv, 6);
        viewIndices.put(com.application.services.partner.R.id.camera_line, 7);
        viewIndices.put(com.application.services.partner.R.id.camera_hpiv, 8);
        viewIndices.put(com.application.services.partner.R.id.cart_mcv, 9);
        viewIndices.put(com.application.services.partner.R.id.cart_icon_hpiv, 10);
        viewIndices.put(com.application.services.partner.R.id.cart_count_mcv, 11);
        viewIndices.put(com.application.services.partner.R.id.cart_count_hitv, 12);
        viewIndices.put(com.application.services.partner.R.id.tooltip_cap_hpiv, 13);
        viewIndices.put(com.application.services.partner.R.id.sub_header_llc, 14);
        viewIndices.put(com.application.services.partner.R.id.sub_header_hitv, 15);
        viewIndices.put(com.application.services.partner.R.id.dismiss_sub_header_icon_hpiv, 16);
    }
    public SearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots because the highest table index is 16 and slot 0 is the root; null means
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIndices));
    }
    private SearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot numbers: slot 8 comes first
        // and slot 0, the root container, is eighth, so changing the table means checking each
        // cast here.
        super(bindingComponent, root
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[8]
            , (android.view.View) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (android.widget.ViewFlipper) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[13]
            );
        // container is the root passed in slot 0; clearing its binding tag comes before
        // setRootTag, which stores this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so
        // hasPendingBindings reads true until that runs.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
}
