/*
 * Binds its layout's views to ReferAndEarnBaseBinding. mapBindings fills eleven slots, the root
 * ConstraintLayout at 0 and ten ids at 1 to 10. Seven of these go to the base binding in its
 * parameter order, mixing image, text, wrapper and button views. The layout has no variables, so
 * after construction the binding only waits for one rebind that clears its flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class ReferAndEarnBinding extends ReferAndEarnBaseBinding {
    /**
     * Slot numbers here decide the indexes used below, so changing one id's number means updating
     * its cast in the constructor as well.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.back_hiv, 1);
        ReferAndEarnBinding.viewIdMap.put(R.id.referral_cl, 2);
        ReferAndEarnBinding.viewIdMap.put(R.id.refer_earn_header_tv, 3);
        ReferAndEarnBinding.viewIdMap.put(R.id.space2, 4);
        ReferAndEarnBinding.viewIdMap.put(R.id.refer_earn_message_tv, 5);
        ReferAndEarnBinding.viewIdMap.put(R.id.refer_earn_copy_wrapper, 6);
        ReferAndEarnBinding.viewIdMap.put(R.id.refer_earn_code_tv, 7);
        ReferAndEarnBinding.viewIdMap.put(R.id.copy_share_separator_view, 8);
        ReferAndEarnBinding.viewIdMap.put(R.id.share_btn, 9);
        ReferAndEarnBinding.viewIdMap.put(R.id.referral_aciv, 10);
    }
    
    public ReferAndEarnBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Eleven slots: the root plus the ten ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, ReferAndEarnBinding.viewIdMap));
    }

    private ReferAndEarnBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] mapBindings) {
        // Mapped views that are not passed on to the base binding
        // Base constructor order must match each index with its id in viewIdMap; several slots
        // share a type, so an error compiles and binds the wrong view.
        super(dataBindingComponent, view, (HPImageView)mapBindings[1], (HPIconTextView)mapBindings[7], (ConstraintLayout)mapBindings[6], (TextView)mapBindings[3], (HPTextView)mapBindings[5], (ConstraintLayout)mapBindings[2], (HPIconTextView)mapBindings[9]);
        final TextView separatorView = (TextView)mapBindings[8];
        final AppCompatImageView referralImageView = (AppCompatImageView)mapBindings[10];
        final Space space = (Space)mapBindings[4];
        // All bits are set, then invalidateAll below replaces the value with 1, so
        // hasPendingBindings is true right after construction.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag only, since there are no expressions to evaluate.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Returns false because no observable field is registered, so no change notification leads
        // to a rebind.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
