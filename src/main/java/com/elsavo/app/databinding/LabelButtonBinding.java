/*
 * Binds a button-with-label layout of four view slots. The public constructor maps views by
 * VIEW_ID_MAP, and the private one passes the background frame, button and label to the base
 * binding. A synchronized dirty flag tracks pending rebinds: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class LabelButtonBinding extends ButtonTextBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The root FrameLayout sits in slot 0, so the ids here take slots 1 to 3.
        VIEW_ID_MAP.put(R.id.background_fl, 1);
        VIEW_ID_MAP.put(R.id.label_tv, 2);
        VIEW_ID_MAP.put(R.id.label_button, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public LabelButtonBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slot 0 plus the three mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    // Views are looked up once and then handed to the base binding
    private LabelButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants the background, then the button (slot 3), then the label (slot 2), so the
        // slot numbers run out of order here.
        super(
                bindingComponent,
                root,
                ((FrameLayout) bindings[1]),
                ((ZButton) bindings[3]),
                ((StaticTextView) bindings[2]));
        ((FrameLayout) bindings[0]).setTag(null);
        // Done after the tag on slot 0 is cleared, so the root keeps a tag that points to this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Scheduling happens after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means a rebind is still pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports success for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
