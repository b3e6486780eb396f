/*
 * Binds view_hp_status_pop_up to LottieCardBinding. mapBindings fills nine slots from the root and
 * eight ids, and the private constructor casts all of them except content_cl into the base. No
 * variables or observed fields exist, so binding state is one dirty flag set by invalidateAll and
 * cleared by executeBindings.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public final class ViewHpStatusPopUpBinding extends com.elsavo.app.hpuikit.databinding.LottieCardBinding {

	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Each id maps to a slot after the root in slot 0. With eight ids here, the array size is
		// 9.
		sViewsWithIds.put(com.application.services.partner.R.id.content_cl, 1);
		sViewsWithIds.put(com.application.services.partner.R.id.banner_cl, 2);
		sViewsWithIds.put(com.application.services.partner.R.id.background_hiv, 3);
		sViewsWithIds.put(com.application.services.partner.R.id.header_hiv, 4);
		sViewsWithIds.put(com.application.services.partner.R.id.title_htv, 5);
		sViewsWithIds.put(com.application.services.partner.R.id.description_htv, 6);
		sViewsWithIds.put(com.application.services.partner.R.id.cross_hiv, 7);
		sViewsWithIds.put(com.application.services.partner.R.id.background_lav, 8);
	}

	public ViewHpStatusPopUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));     }
	private ViewHpStatusPopUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow LottieCardBinding's parameter order, not slot order: 3 background, 8
		// animation, 2 banner, 7 cross image, 6 description, 4 header, 5 title, 0 root. A view of
		// another type at one of these ids throws ClassCastException here.
		super(bindingComponent, root
			, (com.elsavo.app.hpuikit.atom.HPRoundedImageView) bindings[3]
			, (com.airbnb.lottie.LottieAnimationView) bindings[8]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[7]
			, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
			, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[4]
			, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			);
		// Clears the tag on the base's footerLayout view before setRootTag attaches this binding
		// to the root.
		this.footerLayout.setTag(null);
		setRootTag(root);
		// Narrows the all-ones initial flag to 1 and schedules the first rebind.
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
