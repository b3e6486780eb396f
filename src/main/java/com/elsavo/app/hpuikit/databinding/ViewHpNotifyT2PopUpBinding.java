/*
 * Binds view_hp_notify_t2_pop_up to NotifyT2PopUpBindingBase. mapBindings fills thirteen slots
 * from the root and twelve ids, and the private constructor casts nine of them into the base's
 * view fields. No variables or observed fields exist, so a rebind only clears the single dirty
 * flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public final class ViewHpNotifyT2PopUpBinding extends com.elsavo.app.hpuikit.databinding.NotifyT2PopUpBindingBase {

	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots follow the order of these entries after the root in slot 0. For example,
		// background_lav is slot 11 and close_hiv is slot 12, so the array size is 13.
		sViewsWithIds.put(com.application.services.partner.R.id.content_cl, 1);
		sViewsWithIds.put(com.application.services.partner.R.id.container_cl, 2);
		sViewsWithIds.put(com.application.services.partner.R.id.background_hiv, 3);
		sViewsWithIds.put(com.application.services.partner.R.id.middle_container, 4);
		sViewsWithIds.put(com.application.services.partner.R.id.middle_container_cl, 5);
		sViewsWithIds.put(com.application.services.partner.R.id.header_hiv, 6);
		sViewsWithIds.put(com.application.services.partner.R.id.title_1_htv, 7);
		sViewsWithIds.put(com.application.services.partner.R.id.title_2_htv, 8);
		sViewsWithIds.put(com.application.services.partner.R.id.description_htv, 9);
		sViewsWithIds.put(com.application.services.partner.R.id.bottom_cta_htv, 10);
		sViewsWithIds.put(com.application.services.partner.R.id.background_lav, 11);
		sViewsWithIds.put(com.application.services.partner.R.id.close_hiv, 12);
	}

	public ViewHpNotifyT2PopUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// The count 13 must exceed the highest slot read, which is 12 for the close image.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));     }
	private ViewHpNotifyT2PopUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Order matches the base constructor: background image, animation, bottom text, close
		// image, description, header, the two titles, then the root. This is why slot 11 comes
		// second, ahead of 10.
		super(bindingComponent, root
			, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
			, (com.airbnb.lottie.LottieAnimationView) bindings[11]
			, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
			, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[12]
			, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
			, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
			, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
			, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Starts with a single pending rebind, so hasPendingBindings is true until executeBindings
		// clears the flag.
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
		// Nothing is observed, so no field change marks this binding dirty.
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
