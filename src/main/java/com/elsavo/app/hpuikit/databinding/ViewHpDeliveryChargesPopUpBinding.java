/*
 * Binds the delivery charges popup to ItemRowBinding and also owns three included info-row
 * bindings. mapBindings fills eleven slots, with the three rows' bindings placed in slots 2 to 4
 * by sIncludes. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass
 * down to each row after handling this binding's own single dirty flag, so the rows refresh
 * together with the popup.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public final class ViewHpDeliveryChargesPopUpBinding extends com.elsavo.app.hpuikit.databinding.ItemRowBinding {

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		String[] includes  = {"view_hp_delivery_charge_info_row",  "view_hp_delivery_charge_info_row", "view_hp_delivery_charge_info_row"};
		int[] includeLayouts  = {com.application.services.partner.R.layout.view_hp_delivery_charge_info_row, com.application.services.partner.R.layout.view_hp_delivery_charge_info_row, com.application.services.partner.R.layout.view_hp_delivery_charge_info_row};
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
		// The three rows sit inside the view in slot 1 and their bindings go to slots 2, 3 and 4,
		// in order. The count 11 is the slot total: root 0, row host 1, rows 2 to 4, and the six
		// ids in slots 5 to 10.
		sIncludes.setIncludes(1, includes, new int[] {2, 3, 4}, includeLayouts);
		sViewsWithIds = new android.util.SparseIntArray();
		// Id slots start at 5 because slots 0 to 4 are taken by the root, the row host and the
		// three included rows.
		sViewsWithIds.put(com.application.services.partner.R.id.content_cl, 5);
		sViewsWithIds.put(com.application.services.partner.R.id.header_htv, 6);
		sViewsWithIds.put(com.application.services.partner.R.id.close_hiv, 7);
		sViewsWithIds.put(com.application.services.partner.R.id.separator1, 8);
		sViewsWithIds.put(com.application.services.partner.R.id.middle_container, 9);
		sViewsWithIds.put(com.application.services.partner.R.id.delivery_message_hitv, 10);
	}
	// views
	public final com.elsavo.app.hpuikit.databinding.SlabChargeBindingBase includedRow1;
	/**
	 * Each included row keeps its own binding, reached through these fields rather than through
	 * the base class.
	 */
	public final com.elsavo.app.hpuikit.databinding.SlabChargeBindingBase includedRow2;
	public final com.elsavo.app.hpuikit.databinding.SlabChargeBindingBase includedRow3;

	public ViewHpDeliveryChargesPopUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));     }
	private ViewHpDeliveryChargesPopUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow ItemRowBinding's constructor order, not slot order: 7 close image, 10
		// message, 6 header, 1 row host, 0 root.
		super(bindingComponent, root
			, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[7]
			, (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
			, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
			, (android.widget.LinearLayout) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			);
		this.includedRow1 = (com.elsavo.app.hpuikit.databinding.SlabChargeBindingBase) bindings[2];
		// Registers the row as a child binding of this one, which is why the later cascading calls
		// can treat it as part of this popup.
		setContainedBinding(this.includedRow1);
		this.includedRow2 = (com.elsavo.app.hpuikit.databinding.SlabChargeBindingBase) bindings[3];
		setContainedBinding(this.includedRow2);
		this.includedRow3 = (com.elsavo.app.hpuikit.databinding.SlabChargeBindingBase) bindings[4];
		setContainedBinding(this.includedRow3);
		// Clears the tags that mapBindings read on the row host and the root before setRootTag
		// attaches this binding.
		this.contentRow.setTag(null);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// Each row is invalidated too, so a full refresh of the popup also refreshes its info
		// rows.
		includedRow1.invalidateAll();
		includedRow2.invalidateAll();
		includedRow3.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A row with pending work makes the whole popup report pending, even when this binding's
		// own flag is zero.
		if (includedRow1.hasPendingBindings()) {
			return true;
		}
		if (includedRow2.hasPendingBindings()) {
			return true;
		}
		if (includedRow3.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
			return variableSet;
	}

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		// The owner is passed to each row as well, so all three rows follow the same lifecycle as
		// the popup.
		super.setLifecycleOwner(lifecycleOwner);
		includedRow1.setLifecycleOwner(lifecycleOwner);
		includedRow2.setLifecycleOwner(lifecycleOwner);
		includedRow3.setLifecycleOwner(lifecycleOwner);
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
		// Each row's bindings run right after this binding clears its flag, so one rebind of the
		// popup leaves no row pending.
		executeBindingsOn(includedRow1);
		executeBindingsOn(includedRow2);
		executeBindingsOn(includedRow3);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates view_hp_delivery_charges_pop_up and binds it with the default binding component.
     */
    public static ViewHpDeliveryChargesPopUpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_delivery_charges_pop_up, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
