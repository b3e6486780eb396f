/*
 * Binds the notifications screen to its base binding: a back icon, a settings icon, a refresh view
 * around a list, and an included empty-state layout. The id table and the include table decide
 * which slot of the bindings array each view lands in, and slot 1 holds the binding of the
 * included layout. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * forward to includedEmptyState. In dirtyFlags, bit 0x2 marks a full invalidate and bit 0x1 marks
 * a full change reported for local field 0.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.databinding.AbstractLinearTextBinding;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public final class NotificationsFragmentBinding extends RefreshListBinding3 {
    public long dirtyFlags = -1;

    /**
     * Eight slots, matching the count that is passed to mapBindings.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(8);

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Marks slot 1 as the binding of view_hp_no_notification_found, which is included under
        // the root at slot 0.
        includedLayouts.setIncludes(0, new String[] {"view_hp_no_notification_found"}, new int[] {1}, new int[] {R.layout.view_hp_no_notification_found});
        viewIds.put(R.id.back_hiv, 2);
        viewIds.put(R.id.header_title_hptv, 3);
        viewIds.put(R.id.setting_hiv, 4);
        viewIds.put(R.id.space_view, 5);
        viewIds.put(R.id.swipe_layout_sv, 6);
        viewIds.put(R.id.products_rv, 7);
    }

    public NotificationsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Builds the bindings array once, so the private constructor only has to cast its slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    // Views are collected once from the layout and then handed to the base binding.
    private NotificationsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (HPImageView) bindings[2],
                (RecyclerView) bindings[7],
                (HPImageView) bindings[4],
                (HPRefreshView) bindings[6],
                (AbstractLinearTextBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding as the child's container, so the child's rebind requests go through
        // this screen.
        setContainedBinding(this.includedEmptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks everything dirty, and bit 0x1 is left for onChangeNoNotificationFound.
            dirtyFlags = 0x2L;
        }
        // The child keeps its own flags, so it must be invalidated on its own.
        includedEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child makes the whole screen report pending work.
        if (includedEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle as the screen.
        this.includedEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only id handled; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoNotificationFound((AbstractLinearTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoNotificationFound(AbstractLinearTextBinding NoNotificationFound, int fieldId) {
        // field id 0 stands for a change of every field
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags at 0x0 after a pass become 0x1 on a full change, and the
                    // next executeBindings resets them to 0.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(this.includedEmptyState);
    }
}
