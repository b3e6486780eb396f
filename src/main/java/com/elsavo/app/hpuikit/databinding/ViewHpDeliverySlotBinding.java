/*
 * Binds view_hp_delivery_slot to DeliverySlotBindingBase. mapBindings fills two slots, with the
 * root ConstraintLayout in slot 0 and the slot button in slot 1, and both are passed to the base.
 * With no variables, a rebind only clears the dirty flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public final class ViewHpDeliverySlotBinding extends com.elsavo.app.hpuikit.databinding.DeliverySlotBindingBase {

	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// The only mapped id. Slot 0 is the root, so the array size is 2.
		sViewsWithIds.put(com.application.services.partner.R.id.delivery_slot, 1);
	}

	public ViewHpDeliverySlotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// The count 2 must cover every slot the private constructor reads, here indexes 0 and 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));     }
	private ViewHpDeliverySlotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (com.elsavo.app.hpuikit.atom.HPButton) bindings[1]
			);
		// Drops the layout tag on the root before setRootTag attaches this binding there.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
			return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
			return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
