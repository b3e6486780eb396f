/*
 * Binds one row of the issue-summary list layout, with no variables or observed fields. The public
 * constructor fills fifteen slots with the root and fourteen id-tagged views, and the private one
 * passes eleven of them to the parent class. It then clears the root's tag, tags the root with
 * this binding and marks it dirty. The static inflate method builds the row with the default
 * binding component. A rebind only clears the dirty flags.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class IssueItemBinding extends HpReportIssuesSummaryItemBinding  {

    /**
     * Maps each view id to a slot from 1 to 14; slot 0 is kept for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.separator1, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.space1, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.productIv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.titleHitv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.editHitv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.quantityLabelHitv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.quantityValueHitv, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.issueTypeLabelHitv, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.issueTypeValueHitv, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.quantityNPriceLabelBarrier, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.issueResolutionDescHitv, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.refundAmountLabelHitv, 12);
        sViewsWithIds.put(com.application.services.partner.R.id.refundAmountValueHitv, 13);
        sViewsWithIds.put(com.application.services.partner.R.id.disabledBg, 14);
    }

    public IssueItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots means the root plus the fourteen ids above. A view that is not found
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private IssueItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed by position in the parent's parameter order, not in slot order.
        // Slots 1, 2, 10 and 14 (separator1, space1, quantityNPriceLabelBarrier, disabledBg) are
        // located but kept in no field. Each cast must match the real view type or construction
        // throws ClassCastException.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            );
        // Clears the root's tag, since its slot has already been read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings reports true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the one thing there is to rebind.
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
        // Returns true for every id and stores nothing, since the binding has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones after the parent constructor returns, then replaced by 0x1L in this
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates adapter_item_hp_report_issues_summary_item and binds it with the default binding component.
     */
    public static IssueItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result is cast to IssueItemBinding, so the layout must produce a binding of this
        // type or the call throws ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_report_issues_summary_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
