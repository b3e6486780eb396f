/*
 * Binds a layout of title, subtitle, right-side and terms text views under a root
 * ConstraintLayout. The constructor maps them, passes three to the superclass and marks itself
 * dirty. executeBindings only clears that flag, because no variable or observable field drives any
 * view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class TitleSubtitleTncBinding extends IconTripleBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * -1 reads as pending until invalidateAll in the constructor sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.title_hitv, 1);
        sparseIntArray.put(R.id.subtitle_hitv, 2);
        sparseIntArray.put(R.id.right_hitv, 3);
        sparseIntArray.put(R.id.tnc_htv, 4);
    }

    public TitleSubtitleTncBinding(DataBindingComponent component, View root) {
        // Five slots: the root at 0 and the four ids at 1 to 4.
        this(component, root, mapBindings(component, root, 5, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private TitleSubtitleTncBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments run in reverse slot order: right_hitv at slot 3 first, then subtitle at 2,
        // then title at 1.
        super(component, root, (HPIconTextView) bindings[3], (HPIconTextView) bindings[2], (HPIconTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
