/*
 * Binds a single-label row. mapBindings fills two slots: the LinearLayoutCompat root at 0 and the
 * label_tv icon-text at 1, and the label is handed to SingleIconBinding2. The inflate factory
 * builds the row with the default component. There are no variables, so a rebind only clears
 * mDirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class AdapterHpItemHtmlTextBinding extends SingleIconBinding2 {

    public static final SparseIntArray sViewIndexes = new SparseIntArray();

    static {
        sViewIndexes.put(R.id.label_tv, 1);
    }

    public long mDirtyFlags;

    public AdapterHpItemHtmlTextBinding(DataBindingComponent bindingComponent, View view) {
        // A count of 2 sizes the array for the root plus the one mapped id. An id added to
        // sViewIndexes at a higher slot needs a larger count.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewIndexes));
    }

    private AdapterHpItemHtmlTextBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (HPIconTextView) objects[1]);
        mDirtyFlags = -1L;
        LinearLayoutCompat linearLayout = ((LinearLayoutCompat) objects[0]);
        // Clearing the root's layout tag lets setRootTag store this binding on the view.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports every id as set and drops the value.
        return true;
    }

    /**
     * Inflates adapter_hp_item_html_text and binds it with the default binding component.
     */
    public static AdapterHpItemHtmlTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Takes the component from DataBindingUtil rather than from the caller.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_html_text, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
