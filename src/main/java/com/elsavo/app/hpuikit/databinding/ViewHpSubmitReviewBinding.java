/*
 * Binds view_hp_submit_review to SubmitReviewBindingBase. mapBindings fills four slots, and the
 * root card, the submit layout and the progress bar are passed to the base. With no variables,
 * rebinding only clears the dirty flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public final class ViewHpSubmitReviewBinding extends com.elsavo.app.hpuikit.databinding.SubmitReviewBindingBase {

	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// submit_review_htv takes slot 2, but only slots 0, 1 and 3 reach SubmitReviewBindingBase.
		sViewsWithIds.put(com.application.services.partner.R.id.submit_review_cl, 1);
		sViewsWithIds.put(com.application.services.partner.R.id.submit_review_htv, 2);
		sViewsWithIds.put(com.application.services.partner.R.id.submit_review_progress, 3);
	}

	public ViewHpSubmitReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));     }
	private ViewHpSubmitReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root card, so rootCard and the root passed in refer to the same view.
		super(bindingComponent, root
			, (androidx.cardview.widget.CardView) bindings[0]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.widget.ProgressBar) bindings[3]
			);
		// Drops the layout tag that mapBindings read on the root card before setRootTag attaches
		// this binding.
		this.rootCard.setTag(null);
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
