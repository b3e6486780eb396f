/*
 * Binds an empty-state layout whose root is a NestedScrollView and exposes no view fields. The
 * public constructor still runs mapBindings over a four-slot array, which lets the private
 * constructor reach the root through slot 0. The dirty flag follows the usual path: -1 at
 * construction, 1 after invalidateAll, 0 after executeBindings.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmptyStateBindingImpl extends EmptyStateBinding {

	/**
	 * The three ids fill slots 1 to 3; nothing after mapping reads them.
	 */
	public static final android.util.SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.application.services.partner.R.id.no_orders_hiv, 1);
		sViewsWithIds.put(com.application.services.partner.R.id.no_orders_title, 2);
		sViewsWithIds.put(com.application.services.partner.R.id.refresh_button, 3);
	}

	public long mDirtyFlags = -1L;

	public EmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Four slots: root at 0 plus the three mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Zero local fields, so onFieldChange has nothing to watch.
		super(bindingComponent, root, 0
		);
		((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
		// The root has no field here, so the cast slot 0 above is the only place the root is
		// touched before this call.
		setRootTag(root);
		// Queues the first binding pass; it changes nothing in the views and only resets the flag.
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Any nonzero value makes hasPendingBindings true.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		// Accepts every variable id and ignores the value.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			// Marks the pass done; no view is written.
			mDirtyFlags = 0;
		}
	}
}
