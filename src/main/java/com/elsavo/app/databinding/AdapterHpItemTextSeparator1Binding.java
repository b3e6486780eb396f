package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of adapter_hp_item_text_separator_1: a text between a left and a right separator bar.
 * Only views are mapped; the layout has no variables.
 */
public class AdapterHpItemTextSeparator1Binding extends ViewDataBinding {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.separator_left, 1);
        VIEW_INDICES.put(R.id.separator_tv, 2);
        VIEW_INDICES.put(R.id.separator_right, 3);
    }

    @NonNull
    public final View separatorLeft;

    @NonNull
    public final ZTextView separatorTv;

    @NonNull
    public final View separatorRight;

    public long mDirtyFlags = -1;

    public AdapterHpItemTextSeparator1Binding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root, the left bar, the text and the right bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_INDICES));
    }

    private AdapterHpItemTextSeparator1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.separatorLeft = (View) bindings[1];
        this.separatorTv = (ZTextView) bindings[2];
        this.separatorRight = (View) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates adapter_hp_item_text_separator_1 and binds it with the default binding component.
     */
    public static AdapterHpItemTextSeparator1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_hp_item_text_separator_1, root,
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
