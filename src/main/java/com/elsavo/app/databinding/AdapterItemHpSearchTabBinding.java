package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of adapter_item_hp_search_tab: the tab card (the root) with its image and name. Only
 * views are mapped; the layout has no variables.
 */
public class AdapterItemHpSearchTabBinding extends HeaderCardBinding3 {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.image_view, 1);
        VIEW_INDICES.put(R.id.icon_view, 2);
    }

    public long mDirtyFlags = -1;

    public AdapterItemHpSearchTabBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the card root, the image and the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_INDICES));
    }

    private AdapterItemHpSearchTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[0], (HPImageView) bindings[1], (HPIconTextView) bindings[2]);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates adapter_item_hp_search_tab and binds it with the default binding component.
     */
    public static AdapterItemHpSearchTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_hp_search_tab, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
