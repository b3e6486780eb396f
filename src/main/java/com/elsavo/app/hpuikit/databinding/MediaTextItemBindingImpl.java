/*
 * Concrete binding for the toast layout. mapBindings fills a four-slot array, with the root
 * RelativeLayout in slot 0 and the three ids of VIEW_INDICES in slots 1 to 3. The constructor
 * passes all four to the base class, with the root going in as container. The dirty flag only
 * records a pending rebind, since there is no data to bind.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class MediaTextItemBindingImpl extends MediaTextItemBinding {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.left_image_hpmv, 1);
        VIEW_INDICES.put(R.id.text_hitv, 2);
        VIEW_INDICES.put(R.id.right_image_hpiv, 3);
    }

    public long mDirtyFlags = -1;
    public MediaTextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_INDICES));
    }
    private MediaTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rightImage takes slot 3 and textIcon takes slot 2, so these casts follow VIEW_INDICES
        // rather than argument order.
        super(bindingComponent, root
            , (HPMediaView) bindings[1]
            , (HPImageView) bindings[3]
            , (HPIconTextView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        // container is slot 0, the root view, so this clears the root's plain tag before
        // setRootTag attaches this binding to root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing; executeBindings touches no views, so no
        // variable changes them.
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
            mDirtyFlags = 0;
        }
    }
}
