/*
 * Binds a full-screen video layout. mapBindings fills a four-slot array, the private constructor
 * passes the close icon, player and volume icon to the base, and the root FrameLayout's tag is
 * then cleared. With no variables or observed fields, a rebind request only resets the dirty flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class FullVideoBinding extends com.elsavo.app.databinding.VideoPlayerBinding2  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are fixed here. Slot 0 belongs to the root, which is why the array size
        // passed below is 4.
        sViewsWithIds.put(R.id.full_video_mep, 1);
        sViewsWithIds.put(R.id.close_hiv, 2);
        sViewsWithIds.put(R.id.iv_volume, 3);
    }

    public FullVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FullVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the close icon (slot 2), then the player (slot 1), then the volume icon
        // (slot 3). Keep this order aligned with the base parameters when editing.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.video.MasterExoPlayer) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
