/*
 * Binds the payment status layout: mapBindings fills a two-slot array, slot 1 goes to the status
 * text field, and slot 0 is the ConstraintLayout root. The layout has no variables, so the binding
 * pass only resets a dirty flag guarded by the instance lock.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PaymentStatusBindingImpl extends PaymentStatusBinding {

	/**
	 * One entry: payment_status_htv to slot 1.
	 */
	public static final android.util.SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.application.services.partner.R.id.payment_status_htv, 1);
	}

	public long mDirtyFlags = -1L;

	public PaymentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Two slots: root at 0 and the status text at 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private PaymentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// bindings[1] is the only view passed up; its id comes from sViewsWithIds.
		super(bindingComponent, root
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
		);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		// Attaches the binding to the root once the root's own tag has been cleared.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x1L;
		}
		// Requests a later pass instead of binding at once.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				// True from creation until the first executeBindings, because the flag never
				// starts at 0.
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		// Unknown and known ids are handled alike: always true, nothing kept.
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
			// The only effect of a pass is clearing the flag.
			mDirtyFlags = 0;
		}
	}
}
