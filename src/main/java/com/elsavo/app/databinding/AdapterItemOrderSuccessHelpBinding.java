package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding of adapter_item_order_success_help: the help title and the container the contact rows
 * are added to. Only views are mapped; the layout has no variables.
 */
public class AdapterItemOrderSuccessHelpBinding extends LinearTextBinding {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.title_text, 1);
        VIEW_INDICES.put(R.id.container, 2);
    }

    public long mDirtyFlags = -1;

    public AdapterItemOrderSuccessHelpBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, the title and the contacts container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_INDICES));
    }

    private AdapterItemOrderSuccessHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayoutCompat) bindings[2], (HPTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates adapter_item_order_success_help and binds it with the default binding component.
     */
    public static AdapterItemOrderSuccessHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_order_success_help, root,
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
