/*
 * Binds the popup layout into PromoBannerBinding. mapBindings fills a four-slot array, with the
 * root at 0 and the image, title and dismiss action at 1 to 3, and the private constructor passes
 * them up in the superclass order. The layout has no variables, so invalidateAll only schedules a
 * pass, and that pass only clears the dirty flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PromoBannerBindingImpl extends PromoBannerBinding {

	/**
	 * header_image_hpiv is 1, header_hitv is 2 and dismiss_cta_hitv is 3.
	 */
	public static final android.util.SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.application.services.partner.R.id.header_image_hpiv, 1);
		sViewsWithIds.put(com.application.services.partner.R.id.header_hitv, 2);
		sViewsWithIds.put(com.application.services.partner.R.id.dismiss_cta_hitv, 3);
	}

	public long mDirtyFlags = -1L;

	public PromoBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Four slots: root plus the three ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private PromoBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The superclass order is root, dismiss, title, image, so the slots are passed as 0, 3, 2,
		// 1. Slots 3 and 2 share a type and would compile even if swapped.
		super(bindingComponent, root
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
				, (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
				, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
		);
		// rootLayout is set from bindings[0] by the superclass constructor above.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Needs the root tag in place before the rebind is requested.
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Drops the initial all-bits value to the single rebind bit.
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
				// Pending until executeBindings stores 0.
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		// Every call returns true without keeping the value.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Nothing observed means no rebind is ever requested from here.
		return false;
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			// The pass writes nothing to the views.
			mDirtyFlags = 0;
		}
	}
}
