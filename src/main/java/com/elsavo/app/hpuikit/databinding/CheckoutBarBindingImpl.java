/*
 * Fills the six view fields of CartCheckoutBinding from the inflated checkout bar layout and runs
 * an empty binding pass. The public constructor collects views into a seven-slot array through
 * mapBindings, and the private constructor casts the slots and hands them to the superclass in its
 * root-first, component-last order. A dirty flag guarded by the instance lock records whether a
 * rebind is still due.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CheckoutBarBindingImpl extends CartCheckoutBinding {

	/**
	 * Maps view id to slot; for example cta_wrapper_cl goes to slot 3 and checkout_progress to
	 * slot 6.
	 */
	public static final android.util.SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.application.services.partner.R.id.amount_htv, 1);
		sViewsWithIds.put(com.application.services.partner.R.id.see_details_htv, 2);
		sViewsWithIds.put(com.application.services.partner.R.id.cta_wrapper_cl, 3);
		sViewsWithIds.put(com.application.services.partner.R.id.checkout_htv, 4);
		sViewsWithIds.put(com.application.services.partner.R.id.checkout_hiv, 5);
		sViewsWithIds.put(com.application.services.partner.R.id.checkout_progress, 6);
	}

	public long mDirtyFlags = -1L;

	public CheckoutBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Seven slots: root at 0 plus the six ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
	}

	private CheckoutBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The argument order follows the CartCheckoutBinding constructor, not the slot order.
		// ProgressBar comes from slot 6 and comes first; the root card from slot 0 is second.
		super(root
				, (android.widget.ProgressBar) bindings[6]
				, (androidx.cardview.widget.CardView) bindings[0]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
				, bindingComponent);
		this.cardView.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and requests the first rebind once the fields and root tag are
		// in place.
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Any nonzero value counts as pending, including the initial -1.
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
		// Variables are ignored; the result is always true.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// No observed fields exist, so there is never a change to react to.
		return false;
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			// No views are updated; the pass only resets the flag.
			mDirtyFlags = 0;
		}
	}
}
