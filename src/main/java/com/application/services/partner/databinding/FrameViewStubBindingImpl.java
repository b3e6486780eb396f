/*
 * Concrete binding for a FrameLayout-and-ViewStub layout: the constructor resolves both views from
 * the root, wraps the stub in a ViewStubProxy and marks the binding dirty. executeBindings clears
 * that flag and, once the stub has a binding of its own, runs that binding too. mDirtyFlags is the
 * only state this class keeps.
 */
package com.application.services.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.application.services.partner.R;

public final class FrameViewStubBindingImpl extends FrameViewStubBinding {
    public long mDirtyFlags;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.viewStub, 1);
    }

    public FrameViewStubBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a two-slot array; the constructor below reads slot 0 as the
        // FrameLayout and slot 1 as the ViewStub that viewIdMap maps to index 1.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, viewIdMap));
    }

    private FrameViewStubBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (FrameLayout) bindings[0], new ViewStubProxy((ViewStub) bindings[1]));
        mDirtyFlags = -1L;
        frameLayout.setTag((Object)null);
        // Ties the proxy to this binding, so executeBindings can later reach the stub's inflated
        // binding through getBinding.
        viewStubProxy.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        final ViewDataBinding binding = viewStubProxy.getBinding();
        if (binding != null) {
            ViewDataBinding.executeBindingsOn(binding);
        }
    }
}
