/*
 * Binds a layout whose root ConstraintLayout holds a media view, a title, an add-to-cart view and
 * two text views, finding each view once and handing it to the superclass. The constructor maps
 * the views into a six-slot array, passes them on, then marks itself dirty. executeBindings only
 * clears the dirty flag, since no variable or observable field drives any view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class AddToCartItemBinding2 extends AddToCartItemBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Each id maps to its slot in the bindings array; slot 0 is the root, so ids start at 1
        // and the array needs 6 slots.
        sparseIntArray.put(R.id.media_hpmv, 1);
        sparseIntArray.put(R.id.title_hitv, 2);
        sparseIntArray.put(R.id.add_to_cart_view, 3);
        sparseIntArray.put(R.id.primary_text_hitv, 4);
        sparseIntArray.put(R.id.secondary_text_hitv, 5);
    }

    public AddToCartItemBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private AddToCartItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: title_hitv sits in slot
        // 2 but is passed last, so a changed id needs both its slot and its argument position
        // checked.
        super(component, root, (HPAddToCartViewV3) bindings[3], (ConstraintLayout) bindings[0], (HPMediaView) bindings[1], (HPIconTextView) bindings[4], (HPIconTextView) bindings[5], (HPIconTextView) bindings[2]);
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
