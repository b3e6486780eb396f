/*
 * Binds the site-wide message layout. The id table maps six ids to slots 1–6, and mapBindings
 * fills a seven-slot array with the LinearLayoutCompat root at slot 0. The private constructor
 * hands the slots to MediaCtaBinding in its parameter order. The class carries its own inflate,
 * and its dirty flag only records a pending rebind, since executeBindings just clears it.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class MediaCtaBindingImpl extends MediaCtaBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_cl, 1);
        sViewsWithIds.put(R.id.space_1, 2);
        sViewsWithIds.put(R.id.media_hpmv, 3);
        sViewsWithIds.put(R.id.text_hitv, 4);
        sViewsWithIds.put(R.id.space_2, 5);
        sViewsWithIds.put(R.id.cta_text_hitv, 6);
    }

    public MediaCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots cover index 0 for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MediaCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // Clears the tag on the base's rootLayout field before setRootTag stores this binding on
        // root.
        this.rootLayout.setTag(null);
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id is accepted and ignored, so callers see success even though nothing is
        // stored.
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
     * Inflates adapter_item_hp_site_wide_message and binds it with the default binding component.
     */
    public static MediaCtaBindingImpl inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Declared on the Impl, so the result is cast to MediaCtaBindingImpl at this call; a
        // layout bound to another class throws ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_site_wide_message, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
