/*
 * Binds a layout rooted in a ConstraintLayout and passes its b_buy button and its tv_gift and
 * tv_validity text views to HPButtonTextsBinding. The public constructor maps eight view slots,
 * and the private one casts them, clears the root's tag and registers this binding on the root.
 * With no variables, the only state is a dirty flag: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class PromoBannerBinding2 extends HPButtonTextsBinding {

    /**
     * Gives each id its slot in the mapBindings array: slots 1 to 7 follow the order listed, and
     * slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.logo_hiv, 1);
        viewsWithIds.put(R.id.tv_welcome, 2);
        viewsWithIds.put(R.id.iv_promo, 3);
        viewsWithIds.put(R.id.tv_info, 4);
        viewsWithIds.put(R.id.tv_gift, 5);
        viewsWithIds.put(R.id.tv_validity, 6);
        viewsWithIds.put(R.id.b_buy, 7);
    }

    public PromoBannerBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Views are mapped once and handed on to the constructor below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewsWithIds));
    }

    private PromoBannerBinding2(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slot 7 (b_buy) is passed first, then slot 5 (tv_gift), then slot 6 (tv_validity), so the
        // superclass receives them in that order, not in slot order.
        super(dataBindingComponent, view, (HPButton) mapBindings[7], (HPTextView) mapBindings[5], (HPTextView) mapBindings[6]);
        HPImageView hPImageView = (HPImageView) mapBindings[3];
        HPImageView hPImageView2 = (HPImageView) mapBindings[1];
        HPTextView hPTextView = (HPTextView) mapBindings[4];
        HPTextView hPTextView2 = (HPTextView) mapBindings[2];
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        setRootTag(view);
        // Changes the dirty flag from its initial -1 to 1 and asks for a rebind, so
        // hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
