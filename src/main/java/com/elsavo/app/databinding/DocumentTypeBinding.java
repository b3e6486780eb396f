/*
 * Binds a layout of two texts in a LinearLayout, passing only tv_document_type from slot 2 to its
 * base class. The dirty flag is set to 1 by invalidateAll in the constructor and cleared by
 * executeBindings on rebind.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;

public final class DocumentTypeBinding extends TextViewBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_doc_type, 1);
        VIEW_ID_MAP.put(R.id.tv_document_type, 2);
    }

    public DocumentTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, tv_doc_type at 1 and tv_document_type at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
    }

    private DocumentTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Called last, so the binding starts with a pending rebind once every view is in place.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        // Clears the flag under the lock, leaving hasPendingBindings false until the next
        // invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
