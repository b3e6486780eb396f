/*
 * Binds a product media layout. mapBindings fills six slots from the id table, and the private
 * constructor hands the card, photo view, volume icon, play icon and player to the base, then
 * clears the tag on the LinearLayoutCompat root. With no bound variables, a rebind only resets the
 * dirty flag to zero.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class ProductVideoBinding extends com.elsavo.app.databinding.MediaPreviewBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_cl, 1);
        sViewsWithIds.put(R.id.product_video_mep, 2);
        // This id is camelCase, unlike the others in the table, and must match the R name exactly.
        // Renaming it in the layout breaks this reference at compile time.
        sViewsWithIds.put(R.id.ivVolume, 3);
        sViewsWithIds.put(R.id.image_hiv, 4);
        sViewsWithIds.put(R.id.play_hiv, 5);
    }

    public ProductVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ProductVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots in the order 1, 4, 3, 5, 2, so the image view (slot 4) comes
        // before the volume icon (slot 3).
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]
            , (com.elsavo.app.video.MasterExoPlayer) bindings[2]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its initial all-ones value to 1 and asks for a rebind.
        // hasPendingBindings stays true until executeBindings resets the flag.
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
