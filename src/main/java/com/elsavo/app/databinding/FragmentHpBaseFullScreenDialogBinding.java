/*
 * Binds a full-screen dialog frame: a background view and a content FrameLayout inside a root
 * layout that dispatches events. The constructor maps the three views by id and passes them up to
 * the parent. After that the binding holds only a dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class FragmentHpBaseFullScreenDialogBinding extends DispatchEventsContainerBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.content_fl, 2);
    }

    public FragmentHpBaseFullScreenDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentHpBaseFullScreenDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed last, while the background view and the content frame come
        // from slots 1 and 2 through sViewsWithIds.
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.elsavo.app.v2.base.DispatchEventsConstraintLayout) bindings[0]
        );
        // eventsContainer must be non-null once the parent constructor returns, or this call
        // throws NullPointerException.
        this.eventsContainer.setTag(null);

        // setRootTag links this binding to root so that DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
