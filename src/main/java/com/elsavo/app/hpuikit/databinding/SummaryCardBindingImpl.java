/*
 * Binds a summary card layout into PaymentOptionBinding. The layout has a LinearLayoutCompat root
 * that holds a MaterialCardView with a title, a subtitle and an amount text. The public
 * constructor maps five ids plus the root into six slots, and the private constructor passes five
 * of them up in the superclass order. There are no variables or expressions, so the binding pass
 * only resets the dirty flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.services.partner.R;

/**
 * Its superclass is PaymentOptionBinding, so the field names and the constructor signature come
 * from that class.
 */
public final class SummaryCardBindingImpl extends PaymentOptionBinding {

	/**
	 * container_mcv to 1 and content_cl to 2; title, subtitle and amount texts to 3 to 5.
	 */
	public static final android.util.SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.container_mcv, 1);
		sViewsWithIds.put(R.id.content_cl, 2);
		sViewsWithIds.put(R.id.title_hitv, 3);
		sViewsWithIds.put(R.id.subtitle_hitv, 4);
		sViewsWithIds.put(R.id.amount_text_hitv, 5);
	}

	public long mDirtyFlags = -1L;

	/**
	 * Six slots: root at 0 plus 1 to 5.
	 */
	public SummaryCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private SummaryCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Amount (5) comes first, then the root (0), the card (1), the subtitle (4) and the title
		// (3). Three arguments are HPIconTextView, so index mistakes compile silently.
		super(bindingComponent, root
				, (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
				, (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
				, (com.google.android.material.card.MaterialCardView) bindings[1]
				, (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
				, (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
		);
		// rootLayout is bindings[0], set by the superclass constructor above.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Any nonzero value marks a pending pass.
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
		// Accepts any variable and stores none.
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
			// Ends the pass without touching any view.
			mDirtyFlags = 0;
		}
	}
}
