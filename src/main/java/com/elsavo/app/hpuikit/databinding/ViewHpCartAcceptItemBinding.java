package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding of view_hp_cart_accept_item: the tappable action area holding the accept button and its
 * progress spinner. Only views are mapped.
 */
public class ViewHpCartAcceptItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.action_area, 1);
        VIEW_INDICES.put(R.id.action_button, 2);
        VIEW_INDICES.put(R.id.progressBar, 3);
    }

    @NonNull
    public final FrameLayout actionArea;
    @NonNull
    public final HPTextView actionButton;
    @NonNull
    public final ProgressBar progressBar;

    public long mDirtyFlags = -1;

    public ViewHpCartAcceptItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_INDICES));
    }

    private ViewHpCartAcceptItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.actionArea = (FrameLayout) bindings[1];
        this.actionButton = (HPTextView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates view_hp_cart_accept_item and binds it with the default binding component.
     */
    public static ViewHpCartAcceptItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_hp_cart_accept_item, root,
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

    /**
     * The layout has no variables.
     */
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
