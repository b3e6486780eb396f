/*
 * Binds a header-plus-steps layout through ten slots: the root ConstraintLayout at 0 and nine
 * id-mapped views at 1 to 9. The private constructor passes seven of those views to the base
 * class. A static inflate helper creates the binding through the default component. Pending state
 * is one bit in dirtyFlags: invalidateAll sets it and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class FragmentStepsHeaderBinding extends FragmentStepsHeaderBaseBinding {

    public static final SparseIntArray viewIds;

    /**
     * The initial -1 keeps hasPendingBindings true until the first execution.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The slot numbers are array indexes that the private constructor reads back.
        sparseIntArray.put(R.id.header_cl, 1);
        sparseIntArray.put(R.id.bg_image, 2);
        sparseIntArray.put(R.id.back_hiv, 3);
        sparseIntArray.put(R.id.header_hitv, 4);
        sparseIntArray.put(R.id.sub_header_hitv, 5);
        sparseIntArray.put(R.id.header_image, 6);
        sparseIntArray.put(R.id.header_line, 7);
        sparseIntArray.put(R.id.tag_hitv, 8);
        sparseIntArray.put(R.id.steps_rv, 9);
    }

    public FragmentStepsHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count of 10 covers slots 0 to 9, with no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIds));
    }

    private FragmentStepsHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // header_cl at 1 and header_line at 7 are mapped but not handed to the base class; the
        // other seven are cast in the base constructor's own order, starting with back_hiv from
        // slot 3.
        super(dataBindingComponent, view, (HPImageView) objArr[3], (HPImageView) objArr[2], (HPIconTextView) objArr[4], (HPImageView) objArr[6], (RecyclerView) objArr[9], (HPIconTextView) objArr[5], (HPIconTextView) objArr[8]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Puts this binding in the root view's tag so it can be found from the view.
        setRootTag(view);
        // Marks the binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No views are set from data, so a pass only resets the flag.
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
        // Every change notice is reported as unhandled because no fields are observed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Accepts any id and discards obj.
        return true;
    }

    /**
     * Inflates activity_hp_rest_setup and binds it with the default binding component.
     */
    public static FragmentStepsHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout and binds it through the default component, then
        // casts the result to this class. It works only when the mapper produces a
        // FragmentStepsHeaderBinding for that layout. When attachToRoot is true the view is added
        // to root at once; when false, root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.activity_hp_rest_setup, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
