/*
 * Binds the categories home popup layout to CategoriesHomePopupBindingBase. The public constructor
 * and inflate both reach mapBindings, which fills a four-slot array from the root and the ids
 * below. The private constructor casts slots 3, 1 and 0 into the list, the close image and the
 * root layout. The layout has no variables, so a rebind only clears mDirtyFlags.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public final class HpCategoriesHomePopupBinding extends com.elsavo.app.hpuikit.databinding.CategoriesHomePopupBindingBase {

	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Slot numbers index the bindings array, with 0 kept for the root. So content_cl lands in
		// slot 2 and category_rv in slot 3, giving the size 4 used below.
		sViewsWithIds.put(com.application.services.partner.R.id.cross_hiv, 1);
		sViewsWithIds.put(com.application.services.partner.R.id.content_cl, 2);
		sViewsWithIds.put(com.application.services.partner.R.id.category_rv, 3);
	}

	public HpCategoriesHomePopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));     }
	private HpCategoriesHomePopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
			, (androidx.recyclerview.widget.RecyclerView) bindings[3]
			, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
			, (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
			);
		// Drops the layout tag that mapBindings read on the root, then setRootTag attaches this
		// binding to that view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
		// executeBindings runs.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// A rebind is requested only after the flag is written under the lock, so the scheduled
		// executeBindings sees the dirty state.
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
			// No view expressions exist here, so a rebind only resets the flag to zero and leaves
			// every view as it was.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates hp_categories_home_popup and binds it with the default binding component.
     */
    public static HpCategoriesHomePopupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout into root and returns the binding the default
        // component creates for it. Passing attachToRoot as false leaves the view for the caller
        // to add.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.hp_categories_home_popup, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
