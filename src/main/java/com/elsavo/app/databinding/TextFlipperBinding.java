/*
 * Wraps a layout holding one ViewFlipper, text_flipper_vf, and gives it to ViewFlipperBinding. The
 * public constructor has mapBindings fill a two-slot array, and the private constructor casts slot
 * 1 to ViewFlipper and clears the slot-0 tag. The binding is then attached to the root and a first
 * rebind requested. No variables feed the flipper, so the binding cycle only moves dirtyFlags
 * between nonzero and zero.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class TextFlipperBinding extends com.elsavo.app.databinding.ViewFlipperBinding  {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.text_flipper_vf, 1);
    }

    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent the data binding component
     * @param root the root view of the layout
     */
    public TextFlipperBinding(@androidx.annotation.NonNull final DataBindingComponent bindingComponent,
                    @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdIndices));
        // setRootTag runs after the private constructor, so the root is tied to the binding only
        // once every view field is set.
        this.setRootTag(root);
        invalidateAll();
    }

    private TextFlipperBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ViewFlipper) bindings[1]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
    }

    @Override
    public final void invalidateAll() {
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            // No view is touched here; clearing the flag is what makes hasPendingBindings return
            // false afterwards.
            this.dirtyFlags = 0;
        }
    }

}
