/*
 * Concrete binding for a refund issue row built on ItemDetailBinding. It covers an image, a title,
 * label and value pairs for issue quantity, issue price, refund quantity, refund price and issue
 * type, a comment, a toggle text, an image list and a visibility group. mapBindings fills twenty
 * slots from the id table, and the constructor passes seventeen of them up. Nothing is bound from
 * variables, so the only state is a dirty flag that construction and invalidateAll set and
 * executeBindings clears.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class RefundIssueItemBinding extends ItemDetailBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.separator1, 1);
        sViewsWithIds.put(R.id.space1, 2);
        sViewsWithIds.put(R.id.productIv, 3);
        sViewsWithIds.put(R.id.titleHitv, 4);
        sViewsWithIds.put(R.id.issueQtyLabelHitv, 5);
        sViewsWithIds.put(R.id.issueQtyValueHitv, 6);
        sViewsWithIds.put(R.id.issuePriceLabelHitv, 7);
        sViewsWithIds.put(R.id.issuePriceValueHitv, 8);
        sViewsWithIds.put(R.id.refundQtyLabelHitv, 9);
        sViewsWithIds.put(R.id.refundQtyValueHitv, 10);
        sViewsWithIds.put(R.id.refundPriceLabelHitv, 11);
        sViewsWithIds.put(R.id.refundPriceValueHitv, 12);
        sViewsWithIds.put(R.id.issueTypeLabelHitv, 13);
        sViewsWithIds.put(R.id.issueTypeValueHitv, 14);
        sViewsWithIds.put(R.id.showHideItemstHitv, 15);
        sViewsWithIds.put(R.id.imagesRv, 16);
        sViewsWithIds.put(R.id.issueNRefundLabelBarrier, 17);
        sViewsWithIds.put(R.id.issueCommentHitv, 18);
        sViewsWithIds.put(R.id.showHideDetailsGroup, 19);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public RefundIssueItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Twenty slots: slot 0 is the root and slots 1 to 19 follow the table. separator1, space1
        // and the barrier in slot 17 are found but not passed to the superclass.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, null, sViewsWithIds));
    }

    private RefundIssueItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Arguments are picked by slot rather than in table order: imagesRv in slot 16 comes
        // second, and titleHitv in slot 4 comes last. A wrong index either throws
        // ClassCastException or binds the wrong view.
        super(dataBindingComponent, view, (ConstraintLayout) mapBindings[0], (RecyclerView) mapBindings[16], (HPIconTextView) mapBindings[18], (HPIconTextView) mapBindings[7], (HPIconTextView) mapBindings[8], (HPIconTextView) mapBindings[5], (HPIconTextView) mapBindings[6], (HPIconTextView) mapBindings[13], (HPIconTextView) mapBindings[14], (HPImageView) mapBindings[3], (HPIconTextView) mapBindings[11], (HPIconTextView) mapBindings[12], (HPIconTextView) mapBindings[9], (HPIconTextView) mapBindings[10], (Group) mapBindings[19], (HPIconTextView) mapBindings[15], (HPIconTextView) mapBindings[4]);
        this.mDirtyFlags = -1;
        // container is the root taken from slot 0.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
