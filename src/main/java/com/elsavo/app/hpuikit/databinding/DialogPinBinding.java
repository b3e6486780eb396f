/*
 * Binds a PIN dialog layout through ListItemBinding. The public constructor lets mapBindings
 * collect views into a six-slot array, and the private one casts the confirm button, cross image
 * and card wrapper into the base. No variables or observed fields exist, so rebinding only tracks
 * one dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public final class DialogPinBinding extends com.elsavo.app.databinding.ListItemBinding {

	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Each id maps to its slot in the bindings array, and slot 0 is kept for the root. That
		// makes five ids plus the root, which is the size 6 passed to mapBindings.
		sViewsWithIds.put(com.application.services.partner.R.id.rating_wrapper_layout, 1);
		sViewsWithIds.put(com.application.services.partner.R.id.header_text, 2);
		sViewsWithIds.put(com.application.services.partner.R.id.pin_et, 3);
		sViewsWithIds.put(com.application.services.partner.R.id.confirm_button, 4);
		sViewsWithIds.put(com.application.services.partner.R.id.cross_iv, 5);
	}

	public DialogPinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));     }
	private DialogPinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
			, (android.widget.TextView) bindings[4]
			, (android.widget.ImageView) bindings[5]
			, (androidx.cardview.widget.CardView) bindings[1]
			);
		((android.widget.RelativeLayout) bindings[0]).setTag(null);
		// Attaches this binding to the root view so DataBindingUtil can later look it up from that
		// view.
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
