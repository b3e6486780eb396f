/*
 * Binds a cashback card layout that has no includes. The static block registers eight view ids,
 * which mapBindings collects into a 9-slot array. The private constructor passes five of those
 * views to the superclass and then schedules a first pass. dirtyFlags holds only the pending
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it. Nothing
 * else is bound.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class CashbackBinding extends AnimatedStatusBinding
{
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * 1 after invalidateAll and 0 after executeBindings.
     */
    public long dirtyFlags;
    
    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.separator, 1);
        CashbackBinding.VIEWS_WITH_IDS.put(R.id.cashback_mcv, 2);
        CashbackBinding.VIEWS_WITH_IDS.put(R.id.cashback_cl, 3);
        CashbackBinding.VIEWS_WITH_IDS.put(R.id.icon_iv, 4);
        CashbackBinding.VIEWS_WITH_IDS.put(R.id.icon_view, 5);
        CashbackBinding.VIEWS_WITH_IDS.put(R.id.title_htv, 6);
        CashbackBinding.VIEWS_WITH_IDS.put(R.id.subtitle_htv, 7);
        CashbackBinding.VIEWS_WITH_IDS.put(R.id.description_htv, 8);
    }
    
    public CashbackBinding(final DataBindingComponent bindingComponent, final View root) {
        // The null argument means the layout has no includes; slot 0 is the root and slots 1 to 8
        // follow the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }
    
    private CashbackBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The array is reordered for the superclass: slot 8 (description_htv), 4 (icon_iv), 5
        // (icon_view), 7 (subtitle_htv), 6 (title_htv); slots 1 to 3 are collected but not passed
        // on.
        super(bindingComponent, root, (HPTextView)bindings[8], (ImageView)bindings[4], (LottieAnimationView)bindings[5], (HPTextView)bindings[7], (HPTextView)bindings[6]);
        // All bits set, then narrowed to 1 by invalidateAll below.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view value is set here.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it at once.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every field, so no observed change can mark this binding dirty.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return true;
    }
}
