/*
 * Wraps a layout made of a single FragmentContainerView and exposes that view through
 * FragmentHostBinding3. mapBindings captures only the root, and the private constructor passes it
 * to the superclass. mDirtyFlags is set by invalidateAll and cleared by executeBindings, and no
 * view is written in between.
 */
package com.elsavo.app.databinding;

public final class FragmentHostBindingImpl extends FragmentHostBinding3 {

    public long mDirtyFlags = -1L;
    public FragmentHostBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // One slot and no id table, so bindings[0] is the root container itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.fragment.app.FragmentContainerView) bindings[0]
            );
        // Clears the container's plain tag after mapBindings has read it. setRootTag then attaches
        // this binding to the root.
        this.fragmentContainer.setTag(null);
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
