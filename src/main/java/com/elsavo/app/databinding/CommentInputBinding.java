/*
 * Binds a comment form of header text, input layout and edit text inside a ConstraintLayout.
 * mapBindings fills a slot array from the root, and the private constructor casts the slots into
 * the base-class fields. The dirty-flag methods keep the binding lifecycle going without binding
 * any variables or observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class CommentInputBinding extends CommentInputBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_header_tv, 1);
        sViewsWithIds.put(R.id.til_comment, 2);
        sViewsWithIds.put(R.id.et_comment, 3);
    }

    public CommentInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 holds the root container and slots 1 to 3 come from sViewsWithIds; an
        // id missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CommentInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        container.setTag(null);
        setRootTag(root);
        // Runs last, after the views and root tag are set, so the rebind it requests sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Taken under this object's lock because a non-volatile long write is not atomic
                // in Java; hasPendingBindings and executeBindings use the same lock.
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
        return variableSet;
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
    }
    /**
     * Field initializers run before the constructor body, so this all-ones value is replaced by 1
     * when invalidateAll runs at the end of construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
