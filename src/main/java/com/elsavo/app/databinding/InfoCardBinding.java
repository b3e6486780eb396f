/*
 * Binds an info card made of a top row with an image, a title, a subtitle and a suffix icon, and a
 * bottom row with an info text and a call to action. mapBindings fills nine slots, and the private
 * constructor passes all of them to the base class, the root ConstraintLayout as content. The
 * constructor then untags the root, records the binding on it and marks it dirty. dirtyFlags is
 * the only state shared by the rebind methods, each accessing it under this binding's lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class InfoCardBinding extends LinearCardBinding {
    public long dirtyFlags = -1L;

    public InfoCardBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 is the root and indices 1 to 8 are each mapped in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private InfoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot 0 to 8 is used once. Arguments follow the base order, such as
        // bottom_container (slot 6) first and bottom_cta (slot 8) second.
        super(bindingComponent, root, (LinearLayoutCompat) bindings[6], (HPIconTextView) bindings[8], (ZRoundedImageView) bindings[2],
                (HPIconTextView) bindings[7], (ConstraintLayout) bindings[0], (ZIconFontTextView) bindings[5], (ConstraintLayout) bindings[1],
                (ZTextView) bindings[4], (ZTextView) bindings[3]);
        // content is slot 0, the root, so this clears the root tag before setRootTag replaces it
        // with this binding.
        content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_subtitle, 4);
        sViewsWithIds.put(R.id.suffix_icon, 5);
        sViewsWithIds.put(R.id.bottom_container, 6);
        sViewsWithIds.put(R.id.info_hpiv, 7);
        sViewsWithIds.put(R.id.bottom_cta, 8);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag.
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        // Requested after the flag is set, so the scheduled pass finds work pending.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

                    // Every variable id is accepted, and none is stored.
                    return true;

    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so only the flag is cleared.
            this.dirtyFlags = 0;
        }
    }
}
