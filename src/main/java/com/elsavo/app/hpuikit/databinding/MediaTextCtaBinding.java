/*
 * Binds the site-wide message layout's media view, text and call-to-action text, found by id, into
 * MediaCardBinding's fields, with slot 0 kept as the root container field. Construction maps four
 * slots, clears that container's tag, registers this binding on the root and schedules a rebind.
 * executeBindings only clears the dirty flag.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class MediaTextCtaBinding extends MediaCardBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.media_hpmv, 1);
        sViewsWithIds.put(R.id.text_hitv, 2);
        sViewsWithIds.put(R.id.cta_text_hitv, 3);
    }

    public MediaTextCtaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MediaTextCtaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in as the container in slot 0, cta_text_hitv in slot 3, text_hitv in slot 2
        // and media_hpmv in slot 1, matching the parent's root, ctaText, text and media
        // parameters.
        super(root,  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            ,  (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            ,  (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            ,  (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[1]
, bindingComponent);
        // this.root is the container field; the bare root on the next line is the constructor
        // parameter, which shadows that field.
        this.root.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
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
