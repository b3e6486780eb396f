/*
 * Binds a layout that has several root views, as opposed to a single root. One image and three
 * static text views go to the parent class, with no variables or observed fields. The constructors
 * map tagged views across all roots, clear their tags, tag every root with this binding and mark
 * it dirty. A rebind only clears the flags.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class ImageTextBinding3 extends ImageTextBaseBinding  {

    public ImageTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // No id map is passed, so only views carrying binding tags fill the five slots. The parent
        // class receives roots[0] as its root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, null, null));
    }
    private ImageTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[0]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[2]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[1]
            );
        // Slot 4 is cleared here but kept in no field. Clearing every tag stops the views from
        // being mapped again as binding tags.
        this.imageView.setTag(null);
        ((View) bindings[4]).setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.firstTextView.setTag(null);
        // Tags each root in the array, so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because there is only one thing to rebind.
                // requestRebind then schedules executeBindings.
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
        // Returns true for any variable id and stores nothing.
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
            // Clearing the flags is the whole rebind, because no view values are set.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones once the parent constructor returns, and the constructor's invalidateAll
     * then replaces it with 0x1L.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
