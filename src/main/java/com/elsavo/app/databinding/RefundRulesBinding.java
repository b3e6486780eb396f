/*
 * Binds a refund rules screen, rooted in a NestedScrollView, to ItemCardBinding2's fields by
 * locating twenty-three slots: the root and twenty-two views found by id. Twenty of those views
 * are cast and passed to the superclass, among them header and state containers, two RecyclerViews
 * and a chat card. As in the other bindings without variables, the only dirty bit marks an
 * invalidate-all request. The constructor and invalidateAll set that bit, and executeBindings
 * clears it without updating any view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class RefundRulesBinding extends ItemCardBinding2  {

    /**
     * Slot numbers follow the order in which ids are listed here. For example, R.id.rulesRv is
     * slot 10 and R.id.ticketsRv is slot 16, and both are later cast to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refundNotEligibleCl, 1);
        sViewsWithIds.put(R.id.refundNotEligibleTitleHitv, 2);
        sViewsWithIds.put(R.id.refundNotEligibleSubtitleHitv, 3);
        sViewsWithIds.put(R.id.headerCl, 4);
        sViewsWithIds.put(R.id.emptyStateCl, 5);
        sViewsWithIds.put(R.id.title1Hitv, 6);
        sViewsWithIds.put(R.id.title2Hitv, 7);
        sViewsWithIds.put(R.id.rulesCl, 8);
        sViewsWithIds.put(R.id.title3Hitv, 9);
        sViewsWithIds.put(R.id.rulesRv, 10);
        sViewsWithIds.put(R.id.title4Hitv, 11);
        sViewsWithIds.put(R.id.nonEmptyStateCl, 12);
        sViewsWithIds.put(R.id.title5Hitv, 13);
        sViewsWithIds.put(R.id.title6Hitv, 14);
        sViewsWithIds.put(R.id.separator3, 15);
        sViewsWithIds.put(R.id.ticketsRv, 16);
        sViewsWithIds.put(R.id.footerCl, 17);
        sViewsWithIds.put(R.id.separator2, 18);
        sViewsWithIds.put(R.id.chatDetailsMcv, 19);
        sViewsWithIds.put(R.id.chatHiv, 20);
        sViewsWithIds.put(R.id.chatHeadingHitv, 21);
        sViewsWithIds.put(R.id.chatSubHeadingHitv, 22);
    }

    public RefundRulesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots: slot 0 holds the root and slots 1 to 22 hold the ids above; no
        // layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private RefundRulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass's parameter order, not slot order. The chat
        // card from slot 19 comes first and the title views from slots 6 to 14 come last, so any
        // change to the slot numbers above must be matched in these indexes.
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[21]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[20]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be found from the scroll view.
        setRootTag(root);
        // Sets bit 0x1 over the all-ones initial value and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // invalidate-all bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Clears the flag under the lock; no view is updated because there are no bound values to
        // apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
