/*
 * Binds one pay-option row, with no variables or observed fields. The public constructor maps the
 * root and nine id-tagged views into ten slots. Only three of them, the cash, online and "or"
 * icon-text views, go to the parent class. The private constructor then clears the root's tag,
 * tags the root with this binding and marks it dirty. The static inflate method builds the row
 * with the default binding component, and a rebind only clears the flags.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class PayOptionBinding extends AdapterItemHpPayOptionsBinding  {

    /**
     * Maps nine view ids to slots 1 to 9; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.pay_option_cl, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.cash_hiv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.cash_hitv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.separator_ll, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.separator01, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.or_hitv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.separator02, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.online_hiv, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.online_hitv, 9);
    }

    public PayOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots means the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PayOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 3, 9 and 6 (cash_hitv, online_hitv, or_hitv) by position. The other ids,
        // such as the images, separators and pay_option_cl, are found but kept in no field. All
        // three parameters share one type, so their order matters.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the one pending rebind; requestRebind then schedules it.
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
        // True for any id, and the value is ignored.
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
            // With nothing bound, clearing the flags is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1L in the constructor once invalidateAll runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates adapter_item_hp_pay_options and binds it with the default binding component.
     */
    public static PayOptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The layout must produce a PayOptionBinding, or the cast of the result throws
        // ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_pay_options, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
