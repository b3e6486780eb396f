/*
 * Binds a semicircle progress item: a progress bar and two static text views under a root
 * ConstraintLayout. The root sits in slot 0 and the other views are id-mapped to slots 1 to 3. The
 * private constructor hands all four to the base class, clears the root's tag, stores this binding
 * in it and marks the binding dirty. A static inflate helper creates the binding through the
 * default component. Pending state is one bit: invalidateAll sets it and executeBindings clears
 * it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.molecule.SemiCircleProgressBar;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class ItemSemiProgressBinding extends ItemSemiProgressBaseBinding {

    public static final SparseIntArray viewIds;

    /**
     * The initial -1 keeps hasPendingBindings true until the first execution.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The slot numbers are the indexes that the private constructor casts.
        sparseIntArray.put(R.id.progress_semi, 1);
        sparseIntArray.put(R.id.progress_text, 2);
        sparseIntArray.put(R.id.progress_sub_text, 3);
    }

    public ItemSemiProgressBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count of 4 covers the root and three ids, with no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIds));
    }

    private ItemSemiProgressBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Views are passed in the base constructor's order: the bar from slot 1, then
        // progress_sub_text from slot 3 before progress_text from slot 2, and the root last as
        // rootLayout.
        super(dataBindingComponent, view, (SemiCircleProgressBar) objArr[1], (StaticTextView) objArr[3], (StaticTextView) objArr[2], (ConstraintLayout) objArr[0]);
        // Clears the marker tag that mapBindings reads on the root, before setRootTag stores this
        // binding there.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No data reaches the views, so a pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit and schedules a pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so every notice is unhandled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Accepts any id and discards obj.
        return true;
    }

    /**
     * Inflates adapter_hp_item_progess_1 and binds it with the default binding component.
     */
    public static ItemSemiProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates the named layout, binds it through the default component and casts the result
        // to this class. It therefore works only when the mapper produces an
        // ItemSemiProgressBinding for that layout. attachToRoot decides whether the view is added
        // to root or root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_progess_1, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
