/*
 * Binds a schedule listing screen: a RecyclerView of items plus an empty-state block with media, a
 * heading, a subheading and a button. The static inflate method inflates the layout with the
 * default binding component and returns the binding. The constructor maps the views by id and
 * hands them to the parent. With no variables, the only state is a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class FragmentHpItemsListingScheduleBinding extends FragmentItemsListingScheduleBinding{

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.items_rv, 1);
        sViewsWithIds.put(R.id.empty_state_cl, 2);
        sViewsWithIds.put(R.id.empty_state_hpmv, 3);
        sViewsWithIds.put(R.id.empty_state_heading_hitv, 4);
        sViewsWithIds.put(R.id.empty_state_sub_heading_hitv, 5);
        sViewsWithIds.put(R.id.empty_state_cta_mb, 6);
    }

    public FragmentHpItemsListingScheduleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are seven slots: the root at 0 and the six ids mapped to 1 through 6, so
        // empty_state_cta_mb ends up in bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentHpItemsListingScheduleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own order, with the empty-state container first and
        // the list last, so slot numbers and argument positions differ.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Java runs the all-ones initializer of mDirtyFlags after super returns and before this
        // body, so this call leaves the flags at exactly 1 and schedules a rebind.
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
        return true;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates fragment_hp_items_listing_schedule and binds it with the default binding component.
     */
    public static FragmentHpItemsListingScheduleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal is generic, so its result is cast to this class on return, and a layout
        // that resolves to another binding class makes this line throw ClassCastException. When
        // root is non-null and attachToRoot is false, root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_items_listing_schedule, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
