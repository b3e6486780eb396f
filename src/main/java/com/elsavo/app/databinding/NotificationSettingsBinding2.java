/*
 * Binds a notification settings screen of 12 view slots. The public constructor maps the views
 * through VIEW_ID_MAP, and the private constructor casts six of them for the base binding. The
 * dirty flag carries the rebind state across methods: the constructor's invalidateAll sets it to
 * 1, executeBindings clears it, and hasPendingBindings reports whether it is nonzero. No variables
 * or observable fields are bound, so a rebind changes no view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class NotificationSettingsBinding2 extends NotificationSettingsBase {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root ConstraintLayout, so the mapped ids take slots 1 to 11.
        VIEW_ID_MAP.put(R.id.bg_hiv, 1);
        VIEW_ID_MAP.put(R.id.back_hiv, 2);
        VIEW_ID_MAP.put(R.id.header_title_hptv, 3);
        VIEW_ID_MAP.put(R.id.space_view, 4);
        VIEW_ID_MAP.put(R.id.enabled_all_title_htv, 5);
        VIEW_ID_MAP.put(R.id.enable_all_subtitle_htv, 6);
        VIEW_ID_MAP.put(R.id.enable_all_toggle, 7);
        VIEW_ID_MAP.put(R.id.separator, 8);
        VIEW_ID_MAP.put(R.id.enable_all_groups_gp, 9);
        VIEW_ID_MAP.put(R.id.push_notification_htv, 10);
        VIEW_ID_MAP.put(R.id.notification_rv, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public NotificationSettingsBinding2(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 must exceed the highest slot, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_ID_MAP));
    }

    // Views are looked up once and then handed to the base binding
    private NotificationSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3, 4, 8 and 10 are looked up but not passed on. The subtitle (6) and the toggle
        // (7) come before the title (5) because the base constructor expects that order.
        super(
                bindingComponent,
                root,
                ((HPImageView) bindings[2]),
                ((Group) bindings[9]),
                ((HPTextView) bindings[6]),
                ((SwitchCompat) bindings[7]),
                ((HPTextView) bindings[5]),
                ((RecyclerView) bindings[11]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Follows the tag clear on slot 0, so the root is left tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Requests the rebind after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
