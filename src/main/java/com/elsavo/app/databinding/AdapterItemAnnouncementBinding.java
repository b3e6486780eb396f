package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.AnnouncementView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Layout-backed binding of adapter_item_announcement; it has no variables, so it only finds the
 * announcement view, its container (the root) and the shimmer shown while it loads.
 */
public final class AdapterItemAnnouncementBinding extends AnnouncementBinding {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.announcement_view, 1);
        VIEW_INDICES.put(R.id.shimmer_view, 2);
    }

    public long mDirtyFlags = -1;

    public AdapterItemAnnouncementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_INDICES));
    }

    private AdapterItemAnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AnnouncementView) bindings[1], (ConstraintLayout) bindings[0],
                (ShimmerFrameLayout) bindings[2]);
        this.containerLayout.setTag(null);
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
