/*
 * Binds a refund details popup. mapBindings fills nine slots, with slot 0 the root
 * ConstraintLayout and slots 1 to 8 the ids listed below. The private constructor gives the base
 * the close icon, content layout, header, refunds list and root, while slots 2, 3, 7 and 8 are
 * read into locals. Nothing is bound, so a rebind only clears the dirty flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class RefundDetailsBinding extends com.elsavo.app.databinding.RecyclerCardBinding2  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids are camelCase, unlike the snake_case ids in the other bindings. Each must
        // match its R name exactly or this class will not compile.
        sViewsWithIds.put(R.id.contentCl, 1);
        sViewsWithIds.put(R.id.popupCl, 2);
        sViewsWithIds.put(R.id.backgroundMcv, 3);
        sViewsWithIds.put(R.id.refundDetailsHeaderHitv, 4);
        sViewsWithIds.put(R.id.closeHiv, 5);
        sViewsWithIds.put(R.id.refundsRv, 6);
        sViewsWithIds.put(R.id.space2, 7);
        sViewsWithIds.put(R.id.crossHiv, 8);
    }

    public RefundDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine entries cover the highest slot, 8 for crossHiv, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private RefundDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Views mapped by the layout but not kept by the base binding
        com.google.android.material.card.MaterialCardView backgroundCard = (com.google.android.material.card.MaterialCardView) bindings[3];
        com.elsavo.app.hpuikit.atom.HPImageView crossIcon = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[8];
        androidx.constraintlayout.widget.ConstraintLayout popupLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        android.widget.Space spaceView = (android.widget.Space) bindings[7];
        // Clears the tag on the base's bottomContainer view. The root from slot 0 is the last
        // argument above.
        this.bottomContainer.setTag(null);
        setRootTag(root);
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
