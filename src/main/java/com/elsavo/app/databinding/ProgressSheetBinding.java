/*
 * Binds a progress sheet of 16 view slots with a header, texts, a progress bar, media views and
 * action texts. The public constructor maps the views by the ids in VIEW_ID_MAP, and the private
 * constructor casts 13 of them, in the base constructor's order, for the base binding. A single
 * dirty flag tracks rebinds: invalidateAll sets it to 1 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it. No variables or observable fields are bound.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class ProgressSheetBinding extends MediaDetailBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The root LinearLayout occupies slot 0, so these ids take slots 1 to 15.
        VIEW_ID_MAP.put(R.id.container_cl, 1);
        VIEW_ID_MAP.put(R.id.container_bg_hpiv, 2);
        VIEW_ID_MAP.put(R.id.header_bg_hpiv, 3);
        VIEW_ID_MAP.put(R.id.space1, 4);
        VIEW_ID_MAP.put(R.id.header_icon_hpmv, 5);
        VIEW_ID_MAP.put(R.id.header_text_hitv, 6);
        VIEW_ID_MAP.put(R.id.header_dismiss_cta_hpiv, 7);
        VIEW_ID_MAP.put(R.id.primary_text_hitv, 8);
        VIEW_ID_MAP.put(R.id.secondary_text_hitv, 9);
        VIEW_ID_MAP.put(R.id.progress_bar, 10);
        VIEW_ID_MAP.put(R.id.progress_icon_hpmv, 11);
        VIEW_ID_MAP.put(R.id.primary_cta_ll, 12);
        VIEW_ID_MAP.put(R.id.primary_cta_hitv, 13);
        VIEW_ID_MAP.put(R.id.secondary_cta_hitv, 14);
        VIEW_ID_MAP.put(R.id.footer_text_hitv, 15);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public ProgressSheetBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is one above the highest slot, 15. Adding an id with a higher slot means
        // raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_ID_MAP));
    }

    // Views are looked up once and then handed to the base binding
    private ProgressSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 4 are looked up but not passed on. Both media views (5 and 11) are passed,
        // in the order the base constructor expects.
        super(
                bindingComponent,
                root,
                ((HPImageView) bindings[2]),
                ((HPIconTextView) bindings[15]),
                ((HPImageView) bindings[3]),
                ((HPImageView) bindings[7]),
                ((HPMediaView) bindings[5]),
                ((HPIconTextView) bindings[6]),
                ((HPIconTextView) bindings[13]),
                ((LinearLayout) bindings[12]),
                ((HPIconTextView) bindings[8]),
                ((ProgressBar) bindings[10]),
                ((HPMediaView) bindings[11]),
                ((HPIconTextView) bindings[14]),
                ((HPIconTextView) bindings[9]));
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's tag in slot 0 is cleared, so the root keeps a tag that points to
        // this binding.
        setRootTag(root);
        // Starts the binding out dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the -1 start value, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
