/*
 * Binds a layout that includes layout_refund_item three times inside the view in slot 1. It passes
 * its root, that LinearLayoutCompat and three HPIconTextView views to ActionBarBinding. Each
 * include has its own TwoIconBinding, registered as a contained binding, and the three are kept in
 * step with this one: invalidateAll invalidates them, executeBindings runs them after clearing
 * this binding's flag, hasPendingBindings asks each of them, and setLifecycleOwner gives them the
 * same owner. This binding has no variables, so its own state is a single dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class RefundItemBinding extends ActionBarBinding {

    /**
     * Sized for nine slots: the three includes sit under slot 1, and their bindings land in slots
     * 2, 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    
    /**
     * Gives slots to the ids outside the includes: separator1 goes to slot 5, and refundTitleHitv,
     * refundPriceHitv and refundInitiatedHitv go to slots 6, 7 and 8.
     */
    public static final SparseIntArray viewsWithIds;
    
    public final TwoIconBinding refundItemOne;
    
    public final TwoIconBinding refundItemThree;
    
    public final TwoIconBinding refundItemTwo;
    
    public long dirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includes = includedLayouts;
        // The three arrays are read position by position. Position 0 pairs the name
        // layout_refund_item with slot 2 and R.layout.layout_refund_item, position 1 goes to slot
        // 3, and position 2 goes to slot 4.
        includedLayouts.setIncludes(1, new String[]{"layout_refund_item", "layout_refund_item", "layout_refund_item"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_refund_item, R.layout.layout_refund_item, R.layout.layout_refund_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.separator1, 5);
        sparseIntArray.put(R.id.refundTitleHitv, 6);
        sparseIntArray.put(R.id.refundPriceHitv, 7);
        sparseIntArray.put(R.id.refundInitiatedHitv, 8);
    }

    public RefundItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Views are mapped once and handed on to the constructor below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includes, viewsWithIds));
    }

    private RefundItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slot 8 (refundInitiatedHitv) is passed before slot 7, and slot 6 comes last, after the
        // LinearLayoutCompat from slot 1.
        super(dataBindingComponent, view, (ConstraintLayout) mapBindings[0], (HPIconTextView) mapBindings[8], (HPIconTextView) mapBindings[7], (LinearLayoutCompat) mapBindings[1], (HPIconTextView) mapBindings[6]);
        View view2 = (View) mapBindings[5];
        this.container.setTag((Object) null);
        TwoIconBinding twoIconBinding = (TwoIconBinding) mapBindings[2];
        this.refundItemOne = twoIconBinding;
        // Makes this binding the child's containing binding, so a rebind the child requests goes
        // through this binding.
        setContainedBinding(twoIconBinding);
        TwoIconBinding twoIconBinding2 = (TwoIconBinding) mapBindings[3];
        this.refundItemTwo = twoIconBinding2;
        setContainedBinding(twoIconBinding2);
        TwoIconBinding twoIconBinding3 = (TwoIconBinding) mapBindings[4];
        this.refundItemThree = twoIconBinding3;
        setContainedBinding(twoIconBinding3);
        this.footer.setTag((Object) null);
        setRootTag(view);
        // Must run after all three children are stored, because it calls invalidateAll on each of
        // them; called earlier, it would hit a null field.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The children run after this binding's flag is cleared, in the order one, two, three.
        ViewDataBinding.executeBindingsOn(this.refundItemOne);
        ViewDataBinding.executeBindingsOn(this.refundItemTwo);
        ViewDataBinding.executeBindingsOn(this.refundItemThree);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked outside the lock, and the || stops at the first child with work.
        // For example, if only refundItemTwo.invalidateAll() was called, this binding's flag is 0
        // and item one is clean, so this returns true when it reaches item two.
        return this.refundItemOne.hasPendingBindings() || this.refundItemTwo.hasPendingBindings() || this.refundItemThree.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.refundItemOne.invalidateAll();
        this.refundItemTwo.invalidateAll();
        this.refundItemThree.invalidateAll();
        // Makes one rebind request for the whole tree, after the children are marked dirty.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on gives each included binding the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.refundItemOne.setLifecycleOwner(lifecycleOwner);
        this.refundItemTwo.setLifecycleOwner(lifecycleOwner);
        this.refundItemThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
