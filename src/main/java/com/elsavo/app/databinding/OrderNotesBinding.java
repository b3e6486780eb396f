/*
 * Binds a section with a header icon-text and a container holding two included copies of
 * layout_note_onboarding, each with its own child binding. The constructor attaches both children
 * to this binding. invalidateAll, executeBindings, setLifecycleOwner and hasPendingBindings all
 * forward to the children, so callers only drive the outer binding.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.services.partner.R;

public final class OrderNotesBinding extends AdapterItemHpRestSetupNoteBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: root 0, note container 1, the two included notes 2 and 3, and the ids at 4
        // and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1 is the parent of the includes; mapBindings places a child binding, not a view, in
        // slots 2 and 3.
        sIncludes.setIncludes(1, new String[]{"layout_note_onboarding", "layout_note_onboarding"}, new int[]{2, 3}, new int[]{R.layout.layout_note_onboarding, R.layout.layout_note_onboarding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.header_hitv, 5);
    }

    public long mDirtyFlags;
    public final IconPairBindingBase firstNote;
    public final IconPairBindingBase secondNote;

    private OrderNotesBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (com.elsavo.app.hpuikit.atom.HPIconTextView) objArr[5], (LinearLayoutCompat) objArr[1]);

        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        // Both children must be set before invalidateAll below, which calls into each;
        // setContainedBinding routes their rebind requests through this binding.
        this.firstNote = (IconPairBindingBase) objArr[2];
        setContainedBinding(this.firstNote);
        this.secondNote = (IconPairBindingBase) objArr[3];
        setContainedBinding(this.secondNote);
        // The container holds the includes, so it carries a binding tag that is cleared like the
        // root's.
        this.orderNotesContainer.setTag(null);
        setRootTag(view);

        mDirtyFlags = -1;
        invalidateAll();
    }

    public OrderNotesBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    // Invalidate bitwise binding flags
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Children are marked dirty before the single rebind is queued, so that pass finds them
        // dirty too.
        this.firstNote.invalidateAll();
        this.secondNote.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings within this pass.
        executeBindingsOn(firstNote);
        executeBindingsOn(secondNote);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps both included notes on the same lifecycle as this binding.
        firstNote.setLifecycleOwner(lifecycleOwner);
        secondNote.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Check if any pending bindings exist
    // Returns true if it does, false if none exists
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) != (0)) {
                return true;
            }
        }
        // A clean outer binding still reports pending work while either child has unexecuted
        // bindings.
        if (firstNote.hasPendingBindings()) {
            return true;
        }
        if (secondNote.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }
}
