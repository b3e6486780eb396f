/*
 * Binds the retry screen and can also inflate it. inflate loads view_hp_retry through the data
 * binding runtime, which returns the binding for that layout; the constructor maps eight slots,
 * passes five views to RetryBindingBase and marks itself dirty. The instance-locked mDirtyFlags is
 * the only state: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class RetryBinding extends RetryBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.top_cl, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.close_hiv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.logo_hiv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.retry_hiv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.retry_title, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.retry_sub_title, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.refresh_button, 7);
    }

    public RetryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 for the root ConstraintLayout plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order: close, refresh, logo (slot 4), title (slot 5), subtitle
        // (slot 6).
        super(bindingComponent, root, (HPImageView) bindings[2], (HPButton) bindings[7],
                (HPImageView) bindings[4], (HPTextView) bindings[5], (HPTextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just above, before setRootTag links this binding to root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing feeds the views, so a pass only resets the flag to 0.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Inflates view_hp_retry and binds it with the default binding component.
     */
    public static RetryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and may be null, as with
        // LayoutInflater. The result type is inferred from the declared return type, so a layout
        // registered to another binding class would throw ClassCastException here.
        // getDefaultComponent returns whatever component was last set for the whole process, which
        // may be null.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_retry, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
