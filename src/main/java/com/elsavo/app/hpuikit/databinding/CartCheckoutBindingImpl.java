/*
 * Binds the inflated checkout message layout into the typed fields of CartMessageBinding. The
 * public constructor walks the view tree once with mapBindings, and the private constructor casts
 * each slot to its view type and passes it to the superclass. The layout has no variables or
 * expressions, so the binding pass only clears the dirty flag. That flag starts with all bits set,
 * becomes 1 on invalidateAll and returns to 0 after executeBindings.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CartCheckoutBindingImpl extends CartMessageBinding {

	/**
	 * Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
	 */
	public static final android.util.SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.application.services.partner.R.id.msg_fl, 1);
		sViewsWithIds.put(com.application.services.partner.R.id.msg_htv, 2);
		sViewsWithIds.put(com.application.services.partner.R.id.amount_htv, 3);
		sViewsWithIds.put(com.application.services.partner.R.id.see_details_htv, 4);
		sViewsWithIds.put(com.application.services.partner.R.id.cart_wrapper_cl, 5);
		sViewsWithIds.put(com.application.services.partner.R.id.checkout_htv, 6);
		sViewsWithIds.put(com.application.services.partner.R.id.checkout_hiv, 7);
		sViewsWithIds.put(com.application.services.partner.R.id.checkout_progress, 8);
	}

	/**
	 * Every bit is set at first, so hasPendingBindings already answers true before the
	 * constructor's invalidateAll runs.
	 */
	public long mDirtyFlags = -1L;

	public CartCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
	{
		// There are nine slots: index 0 for the root card and 1 to 8 from sViewsWithIds. If an id
		// is not found in the tree, its slot stays null.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
	}

	private CartCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Each index must match sViewsWithIds. amount_htv is 3 and checkout_progress is 8, so
		// bindings[3] becomes the amount text and bindings[8] the progress bar. Many arguments
		// share a type, so a wrong index still compiles.
		super(bindingComponent, root
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
				, (android.widget.ProgressBar) bindings[8]
				, (androidx.cardview.widget.CardView) bindings[0]
				, (android.widget.FrameLayout) bindings[1]
				, (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
		);
		// This runs after super because cardView is only assigned there.
		this.cardView.setTag(null);
		// Attaches this binding to the root view so it can be looked up from that view later.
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
		// Schedules executeBindings instead of running it now, so several invalidations collapse
		// into one pass.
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
		// Returns true for any id but stores nothing, because executeBindings reads no variable.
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
			// Clearing the flag under the same lock as hasPendingBindings makes a finished pass
			// read as "nothing pending".
			mDirtyFlags = 0;
		}
	}
}
