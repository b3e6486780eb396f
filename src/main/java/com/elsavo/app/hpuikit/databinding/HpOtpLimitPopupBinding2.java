package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Layout-backed binding of hp_otp_limit_popup; it has no variables, so it only finds the views.
 */
public final class HpOtpLimitPopupBinding2 extends HpOtpLimitPopupBinding {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.header_image, 1);
        VIEW_INDICES.put(R.id.header_text, 2);
        VIEW_INDICES.put(R.id.sub_header_text, 3);
        VIEW_INDICES.put(R.id.negative_cta_hitv, 4);
    }

    public long mDirtyFlags = -1;

    public HpOtpLimitPopupBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_INDICES));
    }

    private HpOtpLimitPopupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HPImageView) bindings[1], (HPTextView) bindings[2],
                (HPIconTextView) bindings[4], (HPTextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
