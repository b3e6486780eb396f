/*
 * Binding for an icon-and-label row. The constructor looks up seventeen slots, passes fifteen of
 * them to the parent in its parameter order, clears the container's tag and raises the dirty flag.
 * Because it binds no variables, executeBindings only clears that flag and never writes to the
 * views.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;

public final class IconLabelBinding2 extends PlanSummaryBinding {
    /**
     * Id-to-slot table for mapBindings. Any slot the constructor reads by index must be reachable
     * through this table or a binding tag; otherwise that slot stays null and the parent receives
     * null.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public IconLabelBinding2(DataBindingComponent bindingComponent, View root) {
        // 17 covers the root at slot 0 plus the sixteen ids registered below, 1 through 16.
        this(bindingComponent, root, com.elsavo.app.databinding.IconLabelBinding2.mapBindings(bindingComponent, root, 17, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private IconLabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 15 are found but not passed on. The rest go in the parent's parameter order,
        // so slot 14 comes first and slot 0, the root, comes second.
        super(bindingComponent, root, (LinearLayoutCompat) bindings[14], (LinearLayoutCompat) bindings[0], (AppCompatTextView) bindings[12], (HPImageView) bindings[10], (HPImageView) bindings[11], (ZRoundedImageView) bindings[2], (HPIconTextView) bindings[7], (ZTextView) bindings[6], (ZTextView) bindings[8], (ZTextView) bindings[9], (StaticIconView) bindings[4], (ZRoundedImageView) bindings[3], (HPIconTextView) bindings[16], (LinearLayoutCompat) bindings[5], (Space) bindings[13]);
        this.contentContainer.setTag(null);
        this.setRootTag(root);
        // Raises the flag to 1 and schedules the first rebind, which resets it to 0.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.frame_image, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.overlay_image, 3);
        sViewsWithIds.put(R.id.overlay_icon, 4);
        sViewsWithIds.put(R.id.root_llc, 5);
        sViewsWithIds.put(R.id.label_1_tv, 6);
        sViewsWithIds.put(R.id.label_1_tag, 7);
        sViewsWithIds.put(R.id.label_2_tv, 8);
        sViewsWithIds.put(R.id.label_3_tv, 9);
        sViewsWithIds.put(R.id.icon_hiv1, 10);
        sViewsWithIds.put(R.id.icon_hiv2, 11);
        sViewsWithIds.put(R.id.icon_font_tv, 12);
        sViewsWithIds.put(R.id.space_bottom, 13);
        sViewsWithIds.put(R.id.bottom_llc, 14);
        sViewsWithIds.put(R.id.view_line, 15);
        sViewsWithIds.put(R.id.primary_cta_tv, 16);
    }
}
