/*
 * Binds view_hp_notify_pop_up to DetailPanelBinding. mapBindings fills twelve slots from the root
 * and eleven ids, and the private constructor passes nine of them to the base in the base's
 * parameter order. No variables or observed fields exist, so binding state is a single dirty flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public final class ViewHpNotifyPopUpBinding extends com.elsavo.app.hpuikit.databinding.DetailPanelBinding {

	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots 1 to 11 follow the order of these entries, with slot 0 kept for the root, giving
		// the size 12 below.
		sViewsWithIds.put(com.application.services.partner.R.id.content_cl, 1);
		sViewsWithIds.put(com.application.services.partner.R.id.container_cl, 2);
		sViewsWithIds.put(com.application.services.partner.R.id.middle_container, 3);
		sViewsWithIds.put(com.application.services.partner.R.id.middle_container_cl, 4);
		sViewsWithIds.put(com.application.services.partner.R.id.title_htv, 5);
		sViewsWithIds.put(com.application.services.partner.R.id.icon_hiv, 6);
		sViewsWithIds.put(com.application.services.partner.R.id.description_cl, 7);
		sViewsWithIds.put(com.application.services.partner.R.id.description_title_htv, 8);
		sViewsWithIds.put(com.application.services.partner.R.id.description_subtitle_htv, 9);
		sViewsWithIds.put(com.application.services.partner.R.id.bottom_cta_htv, 10);
		sViewsWithIds.put(com.application.services.partner.R.id.close_hiv, 11);
	}

	public ViewHpNotifyPopUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// The count 12 must exceed the highest slot read, here 11 for close_hiv.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));     }
	private ViewHpNotifyPopUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow DetailPanelBinding's constructor order: 10 bottom text, 11 close image, 2
		// container, 7 description layout, 9 subtitle, 8 description title, 6 icon, 5 title, 0
		// root. Slots 1, 3 and 4 are mapped but not passed.
		super(bindingComponent, root
			, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
			, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[11]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
			, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
			, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
			, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
			, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			);
		// Drops the layout tag that mapBindings read before setRootTag attaches this binding.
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
			// Returns true for any variable id and stores nothing.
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
