/*
 * Binds a payment summary screen into PaymentSummaryBinding. The screen has a total amount, a
 * wallet section with a checkbox and balances, a default payment method row, and a pay-now button
 * with a progress bar. The public constructor maps eighteen ids plus the root into nineteen slots.
 * The private constructor casts fourteen of them, in the superclass's parameter order, clears the
 * root tag and attaches the binding to the root. No variables exist, so the binding pass only
 * moves the dirty flag from 1 to 0.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PaymentSummaryBindingImpl extends PaymentSummaryBinding {

	/**
	 * Slot numbers follow the layout's id list from 1 to 18. The casts below pick from it by
	 * number, so adding or reordering an entry means updating those indices as well.
	 */
	public static final android.util.SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.application.services.partner.R.id.total_amount_label_htv, 1);
		sViewsWithIds.put(com.application.services.partner.R.id.tnc_htv, 2);
		sViewsWithIds.put(com.application.services.partner.R.id.total_amount_htv, 3);
		sViewsWithIds.put(com.application.services.partner.R.id.wallet_cl, 4);
		sViewsWithIds.put(com.application.services.partner.R.id.wallet_cb, 5);
		sViewsWithIds.put(com.application.services.partner.R.id.wallet_label_htv, 6);
		sViewsWithIds.put(com.application.services.partner.R.id.available_wallet_label_htv, 7);
		sViewsWithIds.put(com.application.services.partner.R.id.available_wallet_htv, 8);
		sViewsWithIds.put(com.application.services.partner.R.id.wallet_deduction_htv, 9);
		sViewsWithIds.put(com.application.services.partner.R.id.default_payment_method_cl, 10);
		sViewsWithIds.put(com.application.services.partner.R.id.default_payment_method_icon_hiv, 11);
		sViewsWithIds.put(com.application.services.partner.R.id.default_payment_method_title_htv, 12);
		sViewsWithIds.put(com.application.services.partner.R.id.default_payment_method_arrow_hiv, 13);
		sViewsWithIds.put(com.application.services.partner.R.id.default_payment_method_sub_title_htv, 14);
		sViewsWithIds.put(com.application.services.partner.R.id.pay_now_cta_cl, 15);
		sViewsWithIds.put(com.application.services.partner.R.id.checkout_htv, 16);
		sViewsWithIds.put(com.application.services.partner.R.id.checkout_hiv, 17);
		sViewsWithIds.put(com.application.services.partner.R.id.pay_now_progress, 18);
	}

	/**
	 * All bits set at creation means pending until the first pass.
	 */
	public long mDirtyFlags = -1L;

	public PaymentSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Nineteen slots: the root at 0 and the eighteen ids at 1 to 18.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
	}

	private PaymentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The arguments go in the superclass's order, not slot order. For example, the fourth
		// argument is bindings[11] because default_payment_method_icon_hiv maps to 11, and
		// total_amount_htv maps to 3, so bindings[3] is the tenth argument. Nine of these are
		// HPTextView, so a wrong index still compiles but shows data in the wrong text.
		super(bindingComponent, root
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[16]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
				, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[11]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[14]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
				, (android.widget.ProgressBar) bindings[18]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
				, (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
				, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
		);
		// rootLayout is bindings[0], assigned by the superclass constructor just above.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Must come last so the fields and the root tag already exist when the rebind is queued.
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Reset to a single bit; any nonzero value counts as pending.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Read under the lock so this does not race with executeBindings clearing the flag.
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
		// No variable is declared for this layout's binding, and the value is dropped.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Returns false because there are no observed fields to act on.
		return false;
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			// No view is updated; this only signals that the pass has run.
			mDirtyFlags = 0;
		}
	}
}
