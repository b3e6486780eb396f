/*
 * Binds a confirmation dialog layout with a header, a middle section and two action texts into
 * ConfirmationDialogBinding. The public constructor maps thirteen ids plus the root into a
 * fourteen-slot array. The private constructor casts nine of those slots into the superclass,
 * clears the root's tag and attaches the binding to the root. The layout declares no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only move a dirty flag between 1 and 0
 * under the instance lock.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ConfirmationDialogBindingImpl extends ConfirmationDialogBinding {

	/**
	 * Id-to-slot table for mapBindings; its indices must stay in step with the casts in the
	 * private constructor.
	 */
	public static final android.util.SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.application.services.partner.R.id.content_cl, 1);
		sViewsWithIds.put(com.application.services.partner.R.id.header_cl, 2);
		sViewsWithIds.put(com.application.services.partner.R.id.header_htv, 3);
		sViewsWithIds.put(com.application.services.partner.R.id.separator, 4);
		sViewsWithIds.put(com.application.services.partner.R.id.close_hiv, 5);
		sViewsWithIds.put(com.application.services.partner.R.id.middle_container, 6);
		sViewsWithIds.put(com.application.services.partner.R.id.middle_container_cl, 7);
		sViewsWithIds.put(com.application.services.partner.R.id.icon_hiv, 8);
		sViewsWithIds.put(com.application.services.partner.R.id.description_htv, 9);
		sViewsWithIds.put(com.application.services.partner.R.id.hp_ctas_cl_shadow, 10);
		sViewsWithIds.put(com.application.services.partner.R.id.ctas_cl, 11);
		sViewsWithIds.put(com.application.services.partner.R.id.cancel_htv, 12);
		sViewsWithIds.put(com.application.services.partner.R.id.ok_htv, 13);
	}

	/**
	 * Starts at -1 so the binding counts as pending from the moment it is created.
	 */
	public long mDirtyFlags = -1L;

	public ConfirmationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Fourteen slots: the root layout at 0, then 1 to 13 from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
	}

	private ConfirmationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Five of the arguments are HPTextView and two are HPImageView, so the indices must be
		// checked against the table by hand. For example, cancel_htv is 12 and ok_htv is 13, so
		// bindings[12] is the cancel text and bindings[13] the confirm text; swapping them would
		// still compile.
		super(bindingComponent, root
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12]
				, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
				, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[8]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
		);
		// Uses the rootLayout field, which super has just set from bindings[0].
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Needs to follow setRootTag so the scheduled rebind acts on a binding already attached to
		// its view.
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Resets to the single "everything" bit instead of keeping all bits from the initial
			// value.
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
		// Always reports the variable as accepted, though nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// False means no observed value changed, since none are tracked.
		return false;
	}

	@Override
	public void executeBindings()
	{
		// Takes the same lock as hasPendingBindings, so a reader never sees a pass that is only
		// half done.
		synchronized (this)
		{
			mDirtyFlags = 0;
		}
	}
}
