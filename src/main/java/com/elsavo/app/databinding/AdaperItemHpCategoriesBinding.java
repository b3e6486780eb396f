/*
 * Binds a category row for a list adapter. The inflate factory builds it from
 * adaper_item_hp_categories. The constructor maps six slots by id and passes the banner list,
 * content layout, header icon-text and shimmer view to ShimmerListBinding2. The row carries no
 * variables, so invalidateAll, the scheduled rebind and executeBindings only move mDirtyFlags
 * between 1 and 0.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class AdaperItemHpCategoriesBinding extends ShimmerListBinding2 {

    public static final SparseIntArray sViewIndexes = new SparseIntArray();

    static {
        sViewIndexes.put(R.id.content_cl, 1);
        sViewIndexes.put(R.id.header_hitv, 2);
        sViewIndexes.put(R.id.banners_rv, 3);
        sViewIndexes.put(R.id.shimmer_sfl, 4);
        sViewIndexes.put(R.id.title_v, 5);
    }

    public long mDirtyFlags;

    public AdaperItemHpCategoriesBinding(DataBindingComponent bindingComponent, View view) {
        // A count of six covers the root plus the five mapped ids. An id placed at a higher slot
        // needs a larger count.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewIndexes));
    }

    private AdaperItemHpCategoriesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the superclass, not the slots: banners_rv from slot 3 goes first
        // and content_cl from slot 1 goes second.
        super(bindingComponent, view, (RecyclerView) bindings[3], (ConstraintLayout) bindings[1], (HPIconTextView) bindings[2], (ShimmerFrameLayout) bindings[4]);
        mDirtyFlags = -1L;
        View titleView = (View) bindings[5];
        ConstraintLayout constraintLayout = ((ConstraintLayout) bindings[0]);
        constraintLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass. hasPendingBindings stays true
        // until that pass runs.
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
        return true;
    }

    /**
     * Inflates adaper_item_hp_categories and binds it with the default binding component.
     */
    public static AdaperItemHpCategoriesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates the layout with the default component from DataBindingUtil and returns its
        // binding as this type. attachToRoot decides whether the view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adaper_item_hp_categories, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
