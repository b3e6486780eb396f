/*
 * Binds view_hp_add_item to AddItemBindingBase. mapBindings fills a four-slot array: slot 0 holds
 * the root ConstraintLayout, and slots 1 to 3 hold the add button, the added button and the
 * progress bar, which the private constructor casts and hands to the base. There are no variables,
 * so binding state is one dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public final class ViewHpAddItemBinding extends com.elsavo.app.hpuikit.databinding.AddItemBindingBase {

	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// The slot numbers here must match the casts in the private constructor. For example, slot
		// 3 is cast to ProgressBar, so progress_bar has to be that type in the layout or
		// construction throws ClassCastException.
		sViewsWithIds.put(com.application.services.partner.R.id.item_add_hitv, 1);
		sViewsWithIds.put(com.application.services.partner.R.id.item_added_hitv, 2);
		sViewsWithIds.put(com.application.services.partner.R.id.progress_bar, 3);
	}

	public ViewHpAddItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));     }
	private ViewHpAddItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
			, (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
			, (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
			, (android.widget.ProgressBar) bindings[3]
			);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		// Attaches this binding to the root so it can be looked up from the inflated view.
		setRootTag(root);
		// Runs after the field initializer has set every bit of mDirtyFlags, and narrows the flag
		// to 1 before scheduling the first rebind.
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
		// No observed fields are registered, so a field change never marks this binding dirty.
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// No views are written here; resetting the flag to zero is what makes
			// hasPendingBindings turn false.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates view_hp_add_item and binds it with the default binding component.
     */
    public static ViewHpAddItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component, so the same binding type is produced as through
        // DataBindingUtil with no custom component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_add_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
